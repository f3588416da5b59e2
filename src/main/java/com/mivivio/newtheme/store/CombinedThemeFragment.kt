/*
 * Shows themes in a grid and turns item actions into preview navigation, sharing, DIY editing,
 * deletion and video downloads. onActivityCreated builds CombinedThemeViewModel from the app's
 * theme repository, observes its loading, list and downloaded-video streams, then calls loadData.
 * Those observers feed the ThemeListAdapter that onViewCreated creates. User actions come back
 * from the adapter through ThemeItemListener. The loading dialog and the delete confirmation are
 * each kept in a field, so showing a new one first dismisses the old one, and onDestroy dismisses
 * both.
 */
package com.mivivio.newtheme.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.GridView
import android.widget.Toast
import androidx.lifecycle.CCObserver
import androidx.lifecycle.CCViewModelProvider
import com.mivivio.android.support.v4.app.FragmentActivity
import com.mivivio.base.CCBaseFragment
import com.mivivio.mivivio.Mivivio
import com.mivivio.newtheme.ThemeManager
import com.mivivio.newtheme.model.ThemeInfo
import com.mivivio.newtheme.store.viewmodel.CombinedThemeViewModel
import com.mivivio.newtheme.store.viewmodel.CombinedThemeViewModelFactory
import com.mivivio.report.Report
import com.mivivio.social.share.ThemeShareHelper
import com.mivivio.theme.diy.DiyMainActivity
import com.mivivio.utils.ActivityUtil
import com.mivivio.utils.DialogUtils
import com.mivivio.utils.ResMgr
import com.mivivio.utils.ToastUtil
import com.mivivio.widget.ConfirmDialogBuilder
import com.mivivio.widget.LoadingDialog

class CombinedThemeFragment : CCBaseFragment() {
    /**
     * Assigned only in setupViewModel. Being lateinit, it throws if read before onActivityCreated,
     * for example by the onDownloadVideo callback.
     */
    internal lateinit var viewModel: CombinedThemeViewModel
    private var gridView: GridView? = null
    /**
     * Created only in onViewCreated. onPause, onResume and the view-model observers assume this
     * happened with a non-null view; otherwise the lateinit read throws.
     */
    private lateinit var themeListAdapter: ThemeListAdapter
    private var progressDialog: LoadingDialog? = null
    /**
     * The confirmation currently shown, kept so that a later confirmation or onDestroy can dismiss
     * it.
     */
    private var dialog: ConfirmDialogBuilder? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are registered before loadData so they catch its results. They use
        // themeListAdapter, which onViewCreated has already created at this stage of the fragment
        // lifecycle.
        setupViewModel()
        viewModel.loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissDialogs()
    }

    override fun onPause() {
        super.onPause()
        themeListAdapter.onPause()
    }

    override fun onResume() {
        super.onResume()
        themeListAdapter.onResume()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null view, which happens when onCreateView had no inflater, skips all setup and leaves
        // themeListAdapter unassigned.
        if (view == null) return
        gridView = view.findViewById<GridView>(ResMgr.getId("cc_grid_view"))
        themeListAdapter = ThemeListAdapter(context, this@CombinedThemeFragment)
        themeListAdapter.setItemListener(object : ThemeListAdapter.ThemeItemListener {
            override fun onThemeClick(themeInfo: ThemeInfo) {
                val context = activity
                if (context != null) {
                    Report.clickThemeStoreTheme(themeInfo.name)
                    val intent = ThemePreviewActivity.createIntent(context, themeInfo)
                    // Copies the host activity's "from" extra onto the preview intent. It is null
                    // when the host had none.
                    intent.putExtra("from", context.intent?.getStringExtra("from"))
                    ActivityUtil.safeStartActivity(context, intent)
                }
            }

            override fun onThemeDelete(themeInfo: ThemeInfo) {
                val context: FragmentActivity? = activity
                if (context != null) {
                    // The theme currently applied cannot be deleted, so a long toast is shown
                    // instead of the dialog. getInstance() is asserted non-null and throws
                    // otherwise.
                    if (ThemeManager.getInstance()!!.getCurrentThemeId() == themeInfo.id) {
                        ToastUtil.showToast(context, ResMgr.getString("cc_cant_delete_theme_in_use"), Toast.LENGTH_LONG)
                    } else {
                        showDeleteConfirmDialog(themeInfo)
                    }
                }

            }

            override fun onThemeShare(themeInfo: ThemeInfo) {
                val context: FragmentActivity? = activity
                if (context != null) {
                    // "themeStore" is passed as the share source label.
                    ThemeShareHelper.shareTheme(context, themeInfo, "themeStore")
                }
            }

            override fun onThemeEdit(themeInfo: ThemeInfo) {
                val context: FragmentActivity? = activity
                if (context != null) {
                    DiyMainActivity.start(context, themeInfo.id)
                }
            }

            override fun onDownloadVideo(themeInfo: ThemeInfo?) {
                // Null themes are ignored. Completion of the download arrives later through
                // latestVideoDownloadThemeLive.
                if (themeInfo != null) {
                    viewModel.downloadThemeVideo(themeInfo)
                }
            }
        })
        gridView?.adapter = themeListAdapter
        // The adapter is told each time a grid cell moves to the scrap heap for reuse.
        gridView?.setRecyclerListener(object : AbsListView.RecyclerListener {
            override fun onMovedToScrapHeap(view: View) {
                themeListAdapter.onViewRecycled(view)
            }
        })
    }

    private fun dismissDeleteDialog() {
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    private fun showDeleteConfirmDialog(themeInfo: ThemeInfo) {
        // Any earlier confirmation is dismissed first, so at most one is tracked.
        dismissDeleteDialog()
        val activity = activity
        // Nothing is shown while the activity is finishing or destroyed, and the dialog field then
        // stays null.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val builder = ConfirmDialogBuilder.create(activity)
            builder.setTitleKey("cc_delete_theme")
            builder.setMessageKey("cc_delete_theme_confirm")
            builder.setConfirmKey("cc_delete")
            // This listener receives the builder, the activity, this fragment and the theme being
            // deleted.
            builder.setOnConfirmListener(ThemeDeleteConfirmListener(builder, activity, this, themeInfo))
            DialogUtils.showDialogSafely(activity, builder)
            dialog = builder
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(ResMgr.getLayoutId("cc_theme_store_combined_fragment"), container, false)
    }

    private fun setupViewModel() {
        viewModel = CCViewModelProvider(getViewModelStoreOwner(), CombinedThemeViewModelFactory(Mivivio.getRepoContainer().themeRepo))[CombinedThemeViewModel::class.java]
        // The view lifecycle is preferred so observers stop with the view; the fragment lifecycle
        // is used when that owner is null.
        val owner = getViewLifecycleOwnerDelegate() ?: getLifecycleOwnerDelegate()

        viewModel.showLoadingLive.observe(owner, object : CCObserver<Boolean> {
            override fun onChanged(loading: Boolean?) {
                // Null is ignored. true shows the loading dialog and false dismisses it.
                if (loading == null) return

                if (loading) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            }
        })
        viewModel.combinedThemeListLive.observe(owner, object : CCObserver<List<ThemeInfo>?> {
            override fun onChanged(themeInfoList: List<ThemeInfo>?) {
                if (themeInfoList == null) return

                // A null list is skipped, so the grid keeps its previous contents.
                themeListAdapter.setThemeList(themeInfoList)
            }
        })
        viewModel.latestVideoDownloadThemeLive.observe(owner, object : CCObserver<ThemeInfo?> {
            override fun onChanged(themeInfo: ThemeInfo?) {
                if (themeInfo == null) return

                updateThemeItemVideo(themeInfo)
            }
        })
    }

    private fun dismissDialogs() {
        dismissProgressDialog()
        dismissDeleteDialog()
    }

    private fun dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    private fun showProgressDialog() {
        // Repeated true values replace the loading dialog instead of stacking dialogs.
        dismissProgressDialog()
        val activity = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val dialog = LoadingDialog.create(activity)
            DialogUtils.showDialogSafely(activity, dialog)
            progressDialog = dialog
        }
    }

    /**
     * Hands the downloaded video to the visible grid item showing this theme, if any.
     */
    private fun updateThemeItemVideo(theme: ThemeInfo) {
        // Only cells currently attached to the grid are scanned, so a theme scrolled off screen
        // gets no update here. Example: with 8 visible cells and a match in cell 3, setVideoPath
        // runs once and the loop stops.
        val gridView: GridView = gridView ?: return
        val childCount: Int = gridView.childCount
        for (i in 0 until childCount) {
            val child: View? = gridView.getChildAt(i)
            val tag: Any? = child?.tag
            if (tag == null || tag !is ThemeListAdapter.ThemeViewHolder) continue

            val holder: ThemeListAdapter.ThemeViewHolder = tag
            // Matching uses ThemeInfo equality, and the path is read from the theme passed in
            // rather than from the holder's copy.
            if (theme == holder.themeInfo) {
                val storeData: ThemeInfo.StoreData = theme.storeData
                themeListAdapter.setVideoPath(holder, storeData.localVideoFilePath)
                return
            }
        }
    }

}
