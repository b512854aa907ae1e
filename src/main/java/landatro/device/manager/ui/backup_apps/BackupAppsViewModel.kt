package landatro.device.manager.ui.backup_apps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.files.model.AppInfo
import app.ui.data.LoadState
import app.ui.data.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import landatro.device.manager.room.main.MyDatabase

/**
 * The installed user apps (not system apps) for the APK backup screen, by name, each unselected.
 * The screen filters this full list for its search and backs up the selected ones.
 */
class BackupAppsViewModel(private val database: MyDatabase) : ViewModel() {

    val resultLiveData = MutableLiveData<Resource<ArrayList<AppInfo>>>()

    private var disposable: Disposable? = null

    init {
        loadApps()
    }

    fun loadApps() {
        disposable?.dispose()
        resultLiveData.postValue(Resource(LoadState.LOADING, null, null))
        disposable = database.storageDao.observeFilteredApps(0, "", "name", "asc")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                list.forEach { it.isSelected = MutableLiveData(false) }
                resultLiveData.postValue(Resource(LoadState.SUCCESS, ArrayList(list), ""))
            }, {
                it.printStackTrace()
                resultLiveData.postValue(Resource(LoadState.ERROR, null, "some error occured"))
            })
    }

    override fun onCleared() {
        disposable?.dispose()
    }
}
