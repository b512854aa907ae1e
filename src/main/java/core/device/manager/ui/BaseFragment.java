package core.device.manager.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the apps tab fragments (FilesFragment, AppsOptionsFragment). Once the view exists it runs
 * the subclass hooks in order, and it holds the subscriptions they add until the view goes away.
 */
public abstract class BaseFragment extends Fragment {

    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
        initViews();
        setupListeners();
        setupObservers();
        onLoad();
    }

    public abstract void onViewCreated(View view);

    public abstract void initViews();

    public abstract void setupListeners();

    public abstract void setupObservers();

    public abstract void onLoad();

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroyView() {
        compositeDisposable.clear();
        super.onDestroyView();
    }
}
