/*
 * Shows the user's saved songs in a searchable, sortable list and handles the dialog results and
 * media picks that start from it. onCreateView inflates the binding and starts the view model's
 * loads of the stem list and the daily limit. It also registers listeners keyed by fragment-result
 * names. Each list change runs the same steps on the shared adapter: clear, addAll from
 * getFilteredList, then notifyDataSetChanged. Picked media first sets the static
 * MainActivityViewModel.type and then passes the Uri to MusicListResultCallback. A split request
 * from the bars dialog is checked first against purchase state, then against a per-day usage count
 * kept in the repository's preferences.
 */
package com.almefen.spliter.ai.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModel
import app.billing.AudioUtils
import app.billing.BillingFlow
import app.billing.GetContentContract
import app.binding.MusicListBinding
import date.DateUtils
import app.mixer.BaseFragment
import app.mixer.LoadingDialogFragment
import app.mixer.MusicBottomDialog
import app.mixer.MusicListResultCallback
import app.mixer.RenameDialogFragment
import app.mixer.SearchEditorListener
import utils.BindingAdapters
import app.viewmodel.MainActivityViewModel
import com.almefen.spliter.ai.R
import adapter.MusicAdapter
import com.almefen.spliter.ai.data.MusicData
import kotlinx.coroutines.launch
import java.io.File

/**
 * onCreateView must run before any listener or onResume touches mBinding, adapter or dialog,
 * because all three are lateinit and are set only there.
 */
class MusicListFragment : BaseFragment() {
    private lateinit var mBinding: MusicListBinding

    /**
     * Resolved through Koin on first use, in this fragment's own ViewModelStore rather than the
     * activity's.
     */
    private val mainViewModel: MainActivityViewModel by lazy(ViewModelLazyProvider(this))

    /**
     * Current search text; getFilteredList searches a null value as an empty string.
     */
    val searchQuery = MutableLiveData<String?>()
    private val setting: BillingFlow by lazy(SettingsLazyProvider(this))

    override fun getBaseViewModel(): BaseViewModel {
        return getViewModel()
    }

    /**
     * Result launchers are field initializers because AndroidX requires registration before the
     * fragment starts; a null result is ignored.
     */
    private val videoSelectAble =
        registerForActivityResult(GetContentContract(arrayOf("video/mp4", "video/quicktime", "video/x-matroska"))) {
            lifecycleScope.launch {
                if (it == null) {
                    return@launch
                }
                // The shared static type is set before the callback runs; in this fragment video
                // always pairs with callback code 0 and audio with code 2.
                MainActivityViewModel.type = MainActivityViewModel.DECODE_TYPE_VIDEO
                MusicListResultCallback(this@MusicListFragment, 0).onActivityResult(it)
            }
        }

    private val audioSelectAble =
        registerForActivityResult(GetContentContract(arrayOf("audio/mpeg", "audio/x-wav", "audio/mp4a-latm"))) {
            lifecycleScope.launch {
                if (it == null) {
                    return@launch
                }
                MainActivityViewModel.type = MainActivityViewModel.DECODE_TYPE_AUDIO
                MusicListResultCallback(this@MusicListFragment, 2).onActivityResult(it)
            }
        }

    fun getViewModel() = mainViewModel


    // The list's names for the view model's network jobs: the stem list, the daily limit, and
    // the upload of a song with its chosen stems (callback gets 200 once the work id is stored).
    private suspend fun fetchBars() = app.viewmodel.getBars(getViewModel())
    private suspend fun fetchMaxTime() = app.viewmodel.getMaxTime(getViewModel())
    private suspend fun getBars(musicData: MusicData, callback: (Int) -> Any?) = app.viewmodel.upload(getViewModel(), musicData) { callback(it) }

    lateinit var adapter: MusicAdapter


    /**
     * Queries the repository again on each call, so renames and updates show without any cached
     * copy.
     */
    fun getFilteredList() = getRepository().search(searchQuery.value ?: "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = MusicListBinding.inflate(inflater)
        mBinding.lifecycleOwner = this
        mBinding.fragment = this

        // Runs asynchronously, so the stem list may still be loading while the listeners below are
        // registered.
        getViewModel().launchDataBlock {
            fetchBars()
        }
        // Made once per view; the barsDialog listener shows it while an upload is running.
        dialog = LoadingDialogFragment(
            requireContext().resources.getString(R.string.list_progress)
        )


        // Prompts for storage read and write access at once if either one is missing.
        requestStoragePermission(true)



        setFragmentResultListener("settingDialog") { s, b ->
            navigateTo(R.id.navigation_sub)
        }
        // Dispatches on bottomIndex: 0 opens rename, 1 shares the song's file, 2 updates the song
        // and reloads the list, and any other index does nothing.
        setFragmentResultListener("bottomDialog") { s, b ->
            when (b.getInt("bottomIndex")) {
                0 -> {
                    RenameDialogFragment(
                        b.get(
                            "bottom"
                        ) as MusicData
                    ).show(childFragmentManager, RenameDialogFragment::class.simpleName)
                }

                1 -> {
                    val musicData = b.get(
                        "bottom"
                    ) as MusicData
                    val file = musicData.file
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        val packageName = requireActivity().packageName
                        // The authority is the package name plus ".fileprovider", here
                        // com.almefen.spliter.ai.fileprovider; getUriForFile throws if no provider
                        // is declared for that authority.
                        val file2Uri: Uri = FileProvider.getUriForFile(
                            requireActivity(),
                            "${packageName}.fileprovider",
                            File(file)
                        )
                        putExtra(Intent.EXTRA_STREAM, file2Uri)
                        type = "audio/*"
                    }
                    startActivity(
                        Intent.createChooser(
                            intent,
                            "Share it to your friends now! https://play.google.com/store/apps/details?id=com.almefen.spliter.ai"
                        )
                    )
                }

                2 -> {
                    val musicData = b.get(
                        "bottom"
                    ) as MusicData
                    // The list is rebuilt after the update so the change shows right away.
                    getRepository().update(musicData, true)
                    adapter.items.clear()
                    adapter.items.addAll(getFilteredList())
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // A finished rename only needs the list reloaded; the rename itself is stored elsewhere.
        setFragmentResultListener("renameDialog") { s, b ->
            adapter.items.clear()
            adapter.items.addAll(getFilteredList())
            adapter.notifyDataSetChanged()
        }

        // Bundle.getInt returns 0 for a missing key, so a result without "select" opens the video
        // picker.
        setFragmentResultListener("selectDialog") { s, b ->
            when (b.getInt("select")) {
                0 -> {
                    videoSelectAble.launch("*/*")
                }

                else -> {
                    audioSelectAble.launch("*/*")
                }
            }
        }

        // Without an active purchase the user is sent to the subscription destination and nothing
        // is uploaded.
        setFragmentResultListener("barsDialog") { s, b ->
            if (!setting.purchasing) {
                navigateTo(R.id.navigation_sub)
                return@setFragmentResultListener
            }
            val musicData = b.getSerializable("bars") as MusicData
            val repository = getRepository()
            // maxTime must already be filled by the fetchMaxTime job started later in
            // onCreateView.
            val maxTime = getViewModel().maxTime.value!!
            val preferences = repository.preferences
            val old = preferences.getLong("time", 0L)
            // 按天统计转换时长，新的一天重置
            val b = if (old == 0L || DateUtils.formatDay(old) != DateUtils.formatDay(System.currentTimeMillis() / 1000)) {
                repository.setTimeUse(0)
                true
            } else {
                val timeUse = preferences.getInt("time_use", 0)
                Log.e("TAG12", "" + timeUse)
                // Allowed only while strictly under the limit: with maxTime 600, a timeUse of 599
                // passes and 600 is refused.
                timeUse < maxTime
            }
            if (b) {
                dialog.show(
                    childFragmentManager,
                    LoadingDialogFragment::class.simpleName
                )
                getViewModel().launchDataBlock {
                    // DownloadStartHandler receives the upload's result code for this song,
                    // including 200 once the work id is stored.
                    getBars(musicData, DownloadStartHandler(musicData, this@MusicListFragment))
                }
            } else {
                val maxTime = getViewModel().maxTime.value!!
                // Whole minutes come from integer division: a maxTime of 600 shows 10, and 90
                // shows 1.
                BindingAdapters.showToast(
                    requireContext(), "Unlimited conversion for up to ${maxTime / 60} minutes per day"
                )
            }
        }


        // Fills maxTime, which the barsDialog check reads.
        getViewModel().launchDataBlock {
            fetchMaxTime()
        }

        // menuType 0 opens the detail screen with the clicked index and the items as they are now,
        // filtered and sorted; any other type opens the bottom menu for that song.
        adapter = MusicAdapter { music, menuType, idx ->
            when (menuType) {
                0 -> {
                    navigateWithArgs(
                        R.id.navigation_detail,
                        bundleOf("data" to idx, "list" to adapter.items)
                    )
                }

                else -> {
                    MusicBottomDialog(music).show(childFragmentManager, MusicBottomDialog::class.java.simpleName)
                }
            }

        }.also {
            mBinding.recyclerView.adapter = it
        }
        // 文本输入监听，清空搜索框时恢复列表

        mBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Typing reloads the list only when the box is cleared; non-empty text is applied by
            // the keyboard action through SearchEditorListener.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isEmpty()) {
                    refreshListAndHideKeyboard() // 确保当搜索框为空时也能更新列表
                }
            }
        })

        // 处理键盘动作事件
        mBinding.searchInput.setOnEditorActionListener(SearchEditorListener(this))



        return mBinding.root

    }

    /**
     * Reloads using the current searchQuery, then hides the keyboard only if an input method is
     * active.
     */
    fun refreshListAndHideKeyboard() {
        val filteredList = getFilteredList()
        adapter.items.clear()
        adapter.items.addAll(filteredList)
        adapter.notifyDataSetChanged()


        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }


    /**
     * The sort button: shows the listed songs in the opposite order (newest or oldest first).
     */
    fun onSortClick() {
        // Reverses the list in place. The next reload from getFilteredList, on onResume or a
        // search, brings back the repository's order.
        adapter.items.reverse()
        adapter.notifyDataSetChanged()
    }

    /**
     * Reloads on each return to the screen so edits made in the detail screen or dialogs appear.
     */
    override fun onResume() {
        super.onResume()
        adapter.items.clear()
        adapter.items.addAll(getFilteredList())
        adapter.notifyDataSetChanged()
    }

    lateinit var dialog: LoadingDialogFragment


    /**
     * Gives up if the picked item has no file path. Otherwise MusicUtils.isMusic, applied to the
     * file's type, sends it to audio with code 2 or to video with code 0.
     */
    private val selectResult = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) {
        lifecycleScope.launch {
            val str = getRealPathFromUri(requireContext(), it) ?: return@launch
            val type = getFilePath(File(str))

            if (MusicUtils.isMusic(type)) {
                MainActivityViewModel.type = MainActivityViewModel.DECODE_TYPE_AUDIO
                MusicListResultCallback(this@MusicListFragment, 2).onActivityResult(it)
            } else {
                MainActivityViewModel.type = MainActivityViewModel.DECODE_TYPE_VIDEO
                MusicListResultCallback(this@MusicListFragment, 0).onActivityResult(it)
            }
        }
    }


    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->

    }

    /**
     * With request true, opens the permission prompt when read or write access is missing; with
     * false it never prompts.
     */
    fun requestStoragePermission(request: Boolean) {
        val hasWritePermission = requireContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val hasReadPermission = requireContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

        if (!hasWritePermission || !hasReadPermission) {
            if (request) {
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    )
            } else {
                val hasWritePermissionRetry = requireContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                val hasReadPermissionRetry = requireContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                if (hasWritePermissionRetry && hasReadPermissionRetry) {
                    selectResult.launch(null)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
