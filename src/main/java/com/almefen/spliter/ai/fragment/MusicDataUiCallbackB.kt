package com.almefen.spliter.ai.fragment

import com.almefen.spliter.ai.data.MusicData
import ui.UiUpdateRunnable

/**
 * Posts the MusicData update onto the UI thread of the host activity.
 */
class MusicDataUiCallbackB(private val fragment: MusicListFragment) : (MusicData) -> Unit {
    override fun invoke(data: MusicData) {
        fragment.requireActivity().runOnUiThread(UiUpdateRunnable(fragment, 6, data))
    }
}
