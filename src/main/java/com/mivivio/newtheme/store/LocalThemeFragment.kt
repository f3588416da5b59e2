/*
 * Shows local themes in a grid backed by LocalThemeViewModel, and handles preview, share, DIY
 * edit, delete and video download actions from each item. onViewCreated creates the adapter and
 * its listener. onActivityCreated then wires the view model's three live streams to that adapter
 * and calls loadData. Each list update also scrolls the grid to its last item. A confirmed delete
 * goes through ThemeDeleteClickListener back to this fragment's view model. Loading and
 * confirmation dialogs are each held in one field, replaced on every show and dismissed in
 * onDestroy.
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
import com.mivivio.newtheme.store.viewmodel.LocalThemeViewModel
import com.mivivio.newtheme.store.viewmodel.LocalThemeViewModelFactory
import com.mivivio.report.Report
import com.mivivio.social.share.ThemeShareHelper
import com.mivivio.theme.diy.DiyMainActivity
import com.mivivio.utils.ActivityUtil
import com.mivivio.utils.DialogUtils
import com.mivivio.utils.ResMgr
import com.mivivio.utils.ToastUtil
import com.mivivio.widget.ConfirmDialogBuilder
import com.mivivio.widget.LoadingDialog

/**
 * 本地主题列表
 */
class LocalThemeFragment : CCBaseFragment() {
    /**
     * Internal so that ThemeDeleteClickListener can call deleteTheme on it. It is lateinit and
     * assigned in setupViewModel.
     */
    internal lateinit var viewModel: LocalThemeViewModel
    private var gridView: GridView? = null
    /**
     * Only set once onViewCreated has received a non-null view. Every later use, including onPause
     * and onResume, relies on that.
     */
    private lateinit var themeListAdapter: ThemeListAdapter
    private var progressDialog: LoadingDialog? = null
    /**
     * The confirmation on screen, tracked so that a new one or onDestroy can dismiss it.
     */
    private var dialog: ConfirmDialogBuilder? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before loadData so the observers see its results. The observers need
        // themeListAdapter, which onViewCreated has already created.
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
        // Without a view nothing is set up, and the later lateinit reads of themeListAdapter would
        // throw.
        if (view == null) return
        gridView = view.findViewById<GridView>(ResMgr.getId("cc_grid_view"))
        themeListAdapter = ThemeListAdapter(context, this@LocalThemeFragment)
        themeListAdapter.setItemListener(object : ThemeListAdapter.ThemeItemListener {
            override fun onThemeClick(themeInfo: ThemeInfo) {
                val context = activity
                if (context != null) {
                    Report.clickThemeStoreTheme(themeInfo.name)
                    val intent = ThemePreviewActivity.createIntent(context, themeInfo)
                    // Passes the host's "from" extra through to the preview, or null if the host
                    // had none.
                    intent.putExtra("from", context.intent?.getStringExtra("from"))
                    ActivityUtil.safeStartActivity(context, intent)
                }
            }

            override fun onThemeDelete(themeInfo: ThemeInfo) {
                val context: FragmentActivity? = activity
                if (context != null) {
                    // The theme currently applied is protected: the user gets a long toast and no
                    // confirmation. A null ThemeManager instance makes this line throw.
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
                    ThemeShareHelper.shareTheme(context, themeInfo, "themeStore")
                }
            }

            override fun onThemeEdit(themeInfo: ThemeInfo) {
                val context: FragmentActivity? = activity
                if (context != null) {
                    DiyMainActivity.start(context, themeInfo.id)
                }
            }

            // A null theme starts nothing. The finished download returns through
            // latestVideoDownloadThemeLive.
            override fun onDownloadVideo(themeInfo: ThemeInfo?) {
                if (themeInfo != null) {
                    viewModel.downloadThemeVideo(themeInfo)
                }
            }
        })
        gridView?.adapter = themeListAdapter
        // Reports every cell moved to the scrap heap to the adapter.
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
        // Only one confirmation is kept; an older one is dismissed here.
        dismissDeleteDialog()
        val activity = activity
        // Finishing or destroyed activities get no dialog, and the dialog field stays null.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val builder = ConfirmDialogBuilder.create(activity)
            builder.setTitleKey("cc_delete_theme")
            builder.setMessageKey("cc_delete_theme_confirm")
            builder.setConfirmKey("cc_delete")
            // On confirm, this listener deletes the theme through viewModel and dismisses this
            // builder.
            builder.setOnConfirmListener(ThemeDeleteClickListener(builder, activity, this, themeInfo))
            DialogUtils.showDialogSafely(activity, builder)
            dialog = builder
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the same layout as CombinedThemeFragment. A null inflater yields a null view.
        return inflater?.inflate(ResMgr.getLayoutId("cc_theme_store_combined_fragment"), container, false)
    }

    /**
     * 初始化ViewModel，处理运行时生命周期事件
     */
    private fun setupViewModel() {
        viewModel = CCViewModelProvider(getViewModelStoreOwner(), LocalThemeViewModelFactory(Mivivio.getRepoContainer().themeRepo))[LocalThemeViewModel::class.java]
        // The view lifecycle owner is used when available, so observation ends with the view;
        // otherwise the fragment's own lifecycle is used.
        val owner = getViewLifecycleOwnerDelegate() ?: getLifecycleOwnerDelegate()
        // 加载指示器
        viewModel.showLoadingLive.observe(owner, object : CCObserver<Boolean> {
            override fun onChanged(loading: Boolean?) {
                if (loading == null) return

                if (loading) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            }
        })
        // 主题列表
        viewModel.combinedThemeListLive.observe(owner, object : CCObserver<List<ThemeInfo>?> {
            override fun onChanged(themeInfoList: List<ThemeInfo>?) {
                if (themeInfoList == null) return

                themeListAdapter.setThemeList(themeInfoList)
                // Jumps to the last theme after every update. With 5 themes this selects position
                // 4.
                gridView?.setSelection(themeListAdapter.getThemeList().size - 1)
            }
        })
        // 主题视频下载完成
        viewModel.latestVideoDownloadThemeLive.observe(owner, object : CCObserver<ThemeInfo?> {
            override fun onChanged(themeInfo: ThemeInfo?) {
                if (themeInfo == null) return

                updateThemeItemVideo(themeInfo)
            }
        })
    }

    /**
     * 关闭所有对话框
     */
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
        // Removes an existing loading dialog first, so repeated true values never stack dialogs.
        dismissProgressDialog()
        val activity = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val dialog = LoadingDialog.create(activity)
            DialogUtils.showDialogSafely(activity, dialog)
            progressDialog = dialog
        }
    }

    private fun updateThemeItemVideo(theme: ThemeInfo) {
        // Without a grid there is nothing to update.
        val gridView: GridView = gridView ?: return
        val childCount: Int = gridView.childCount
        // Only attached, visible cells are checked. The first cell whose holder's theme equals the
        // downloaded one receives the stored local video path; for example, a match at child 2 of
        // 6 ends the loop there.
        for (i in 0 until childCount) {
            val child: View? = gridView.getChildAt(i)
            val tag: Any? = child?.tag
            if (tag == null || tag !is ThemeListAdapter.ThemeViewHolder) continue

            val holder: ThemeListAdapter.ThemeViewHolder = tag
            if (theme == holder.themeInfo) {
                val storeData: ThemeInfo.StoreData = theme.storeData
                themeListAdapter.setVideoPath(holder, storeData.localVideoFilePath)
                return
            }
        }
    }

}
