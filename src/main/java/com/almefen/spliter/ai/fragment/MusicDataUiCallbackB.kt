/*
 * Hands a song, which may be null, to the fragment on its UI thread as an ActionHandler with code
 * 6.
 */
package com.almefen.spliter.ai.fragment

import com.almefen.spliter.ai.data.MusicData
import billing.ActionHandler

class MusicDataUiCallbackB(private val fragment: MusicListFragment) : (MusicData?) -> Unit {
    override fun invoke(data: MusicData?) {
        fragment.requireActivity().runOnUiThread(ActionHandler(fragment, 6, data))
    }
}
