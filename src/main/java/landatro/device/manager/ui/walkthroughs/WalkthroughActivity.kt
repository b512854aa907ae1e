/*
 * Shows a paged introduction to the app's features in a ViewPager2 and decides where the user goes
 * once it ends. onCreate inflates the binding and hands control to the base class through init(),
 * and this class overrides the base class hooks to attach a lazily built StateAdapter, fill it
 * with eight or sixteen WalkthroughModel pages, and wire the Next and title clicks. The
 * ARG_IS_ONBOARDING extra is read once and steers the choices. It decides whether the title shows,
 * whether the onboarding preference is written, which page list is used, and whether finishing
 * leads to password creation and then MainActivity or simply goes back.
 */
package landatro.device.manager.ui.walkthroughs

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.binding.WalkthroughBinding
import app.ui.walkthrough.WalkthroughBase
import app.ui.walkthrough.WalkthroughModel
import app.async.tasks.AppUtils
import landatro.device.manager.activity.MainActivity
import landatro.device.manager.applock.CreatePasswordActivity
import landatro.device.manager.pro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.adapter2.ContentOptions
import app.ui.adapter2.StateAdapter
import app.ui.data.LoadState
import app.ui.data.Resource

/**
 * Every hook that touches views goes through binding, so none of them may run before onCreate
 * assigns it.
 */
class WalkthroughActivity : WalkthroughBase() {

    /**
     * Assigned in onCreate before init(). Reading it earlier throws
     * UninitializedPropertyAccessException, as with any lateinit property.
     */
    private lateinit var binding: WalkthroughBinding

    /**
     * Held as a Lazy object rather than a delegate, so callers read adapter.value. The
     * StateAdapter is built on the first such read, and the same instance serves both
     * setupListeners and loadData. Each page is drawn with the item_walkthrough layout.
     */
    private val adapter = lazy {
        StateAdapter(
            StateAdapter.Builder<WalkthroughModel>(
                this@WalkthroughActivity, null,
                ContentOptions<WalkthroughModel>(R.layout.item_walkthrough, this@WalkthroughActivity, null, null, 12),
                null, null, null, null
            )
        )
    }

    /**
     * No dependencies or view lookups are prepared here, because all views are reached through
     * binding.
     */
    override fun initDependencies() {}
    override fun bindViews() {}

    override fun setupListeners() {
        // The pager shows the adapter's concatAdapter, and pages appear once loadData hands the
        // list to this same StateAdapter.
        binding.viewPager.adapter = adapter.value.concatAdapter
        // The title acts as a skip link, since clicking it calls navigateAfterWalkthrough, and it
        // is shown only during onboarding.
        binding.txtTitle.isVisible = isOnboarding

        if (isOnboarding) {
            // The preference is written as soon as this hook runs, not when the last page is
            // reached, so leaving early still marks onboarding as viewed. The key must be spelled
            // exactly as here for any reader to find it.
            AppUtils.putBooleanPref(this, "viewd_onboarding", true)
        }
    }

    override fun loadData() {
        // lifecycleScope cancels the coroutine when the activity is destroyed, and its dispatcher
        // is already the main thread.
        lifecycleScope.launch {
            // Onboarding shows only the first eight pages
            val list = arrayListOf<WalkthroughModel>().apply {
                // Without the onboarding extra, the list repeats the same first eight pages and
                // appends pages 9 to 16, giving 16 items instead of 8. A new page has to be added
                // to each branch where it should appear.
                if (isOnboarding)
                    addAll(
                        listOf(
                            WalkthroughModel(
                                R.string.walkthrough_title_1,
                                R.string.walkthrough_subtitle_1,
                                R.drawable.ill_lock_app,
                                R.string.walkthrough_desc_1
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_2,
                                R.string.walkthrough_subtitle_2,
                                R.drawable.ill_secret_vault,
                                R.string.walkthrough_desc_2
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_3,
                                R.string.walkthrough_subtitle_3,
                                R.drawable.ill_tracking,
                                R.string.walkthrough_desc_3
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_4,
                                R.string.walkthrough_subtitle_4,
                                R.drawable.ill_installe_apps,
                                R.string.walkthrough_desc_4
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_5,
                                R.string.walkthrough_subtitle_5,
                                R.drawable.ill_file_explorer,
                                R.string.walkthrough_desc_5
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_6,
                                R.string.walkthrough_subtitle_6,
                                R.drawable.ill_device_activity,
                                R.string.walkthrough_desc_6
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_7,
                                R.string.walkthrough_subtitle_7,
                                R.drawable.ill_protect_phone,
                                R.string.walkthrough_desc_7
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_8,
                                R.string.walkthrough_subtitle_8,
                                R.drawable.ill_mental_wellbeing,
                                R.string.walkthrough_desc_8
                            )
                        )
                    )
                else
                    addAll(
                        listOf(
                            WalkthroughModel(
                                R.string.walkthrough_title_1,
                                R.string.walkthrough_subtitle_1,
                                R.drawable.ill_lock_app,
                                R.string.walkthrough_desc_1
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_2,
                                R.string.walkthrough_subtitle_2,
                                R.drawable.ill_secret_vault,
                                R.string.walkthrough_desc_2
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_3,
                                R.string.walkthrough_subtitle_3,
                                R.drawable.ill_tracking,
                                R.string.walkthrough_desc_3
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_4,
                                R.string.walkthrough_subtitle_4,
                                R.drawable.ill_installe_apps,
                                R.string.walkthrough_desc_4
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_5,
                                R.string.walkthrough_subtitle_5,
                                R.drawable.ill_file_explorer,
                                R.string.walkthrough_desc_5
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_6,
                                R.string.walkthrough_subtitle_6,
                                R.drawable.ill_device_activity,
                                R.string.walkthrough_desc_6
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_7,
                                R.string.walkthrough_subtitle_7,
                                R.drawable.ill_protect_phone,
                                R.string.walkthrough_desc_7
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_8,
                                R.string.walkthrough_subtitle_8,
                                R.drawable.ill_mental_wellbeing,
                                R.string.walkthrough_desc_8
                            ),

                            WalkthroughModel(
                                R.string.walkthrough_title_9,
                                R.string.walkthrough_subtitle_9,
                                R.drawable.ill_duplicate_file_finder,
                                R.string.walkthrough_desc_9
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_10,
                                R.string.walkthrough_subtitle_10,
                                R.drawable.ill_clean_junk,
                                R.string.walkthrough_desc_10
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_11,
                                R.string.walkthrough_subtitle_11,
                                R.drawable.ill_device_information,
                                R.string.walkthrough_desc_11
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_12,
                                R.string.walkthrough_subtitle_12,
                                R.drawable.ill_whatsapp_status,
                                R.string.walkthrough_desc_12
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_13,
                                R.string.walkthrough_subtitle_13,
                                R.drawable.ill_hardware_test,
                                R.string.walkthrough_desc_13
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_14,
                                R.string.walkthrough_subtitle_14,
                                R.drawable.ill_contact_management,
                                R.string.walkthrough_desc_14
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_15,
                                R.string.walkthrough_subtitle_15,
                                R.drawable.ill_uninstall_apps,
                                R.string.walkthrough_desc_15
                            ),
                            WalkthroughModel(
                                R.string.walkthrough_title_16,
                                R.string.walkthrough_subtitle_16,
                                R.drawable.ill_password_management,
                                R.string.walkthrough_desc_16
                            ),
                        )
                    )
            }

            // The adapter update and the indicator binding run on the main thread in this order,
            // so the dots indicator is attached only after the list has reached the adapter.
            withContext(Dispatchers.Main) {
                // Wrapping the list in a Resource with LoadState.SUCCESS hands it to the
                // StateAdapter as loaded content in one step.
                adapter.value.updateResource(Resource(LoadState.SUCCESS, list, ""))
                binding.dotsIndicator.setViewPager2(binding.viewPager)
            }
        }
    }

    /**
     * Only click listeners are set here. The pager's adapter is read at click time, so the Next
     * check uses whatever page count is current.
     */
    override fun setupViewModel() {
        binding.btnNext.setOnClickListener {
            // Next advances while a page remains after the current one. With 8 pages, itemCount -
            // 1 is 7, so index 6 moves to 7 and index 7 ends the walkthrough. With no adapter the
            // count falls back to 0, and -1 never exceeds a current index, so the button ends the
            // walkthrough at once.
            if ((binding.viewPager.adapter?.itemCount ?: 0) - 1 > binding.viewPager.currentItem)
                // Passing true asks for a smooth scroll to the next page.
                binding.viewPager.setCurrentItem(
                    binding.viewPager.currentItem + 1,
                    true
                )
            else
                navigateAfterWalkthrough()
        }
        binding.txtTitle.setOnClickListener {
            navigateAfterWalkthrough()
        }
    }

    /**
     * by lazy defers reading the intent until first use, after the activity has its intent, rather
     * than during construction. A missing extras bundle or a missing key both give false, which
     * selects the non-onboarding path.
     */
    private val onboardingFlag by lazy { intent.extras?.getBoolean("ARG_IS_ONBOARDING") ?: false }
    /**
     * Read-only public access to the flag, evaluated once per activity instance.
     */
    val isOnboarding get() = onboardingFlag

    /**
     * Shared exit for the Next button on the last page and for the title link.
     */
    fun navigateAfterWalkthrough() {
        // Outside onboarding, the walkthrough closes the way the back button would.
        if (isOnboarding) {
            // Onboarding continues with creating the app lock password
            val intent = Intent(this, CreatePasswordActivity::class.java)
            // CreatePasswordActivity receives arg_is_set_result as true, and request code 37 links
            // its result back to onActivityResult.
            intent.putExtra("arg_is_set_result", true)
            startActivityForResult(intent, 37)
        } else onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 37 is handled. MainActivity.start runs for any resultCode, including a
        // cancelled password screen, and the data intent is never read.
        if (requestCode == 37) MainActivity.start(this, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated and set as the content view before init(), so the hooks that
        // read binding find it ready.
        binding = WalkthroughBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }
}
