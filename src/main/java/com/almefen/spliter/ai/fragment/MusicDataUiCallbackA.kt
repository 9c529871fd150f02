/*
 * Hands a song, which may be null, to the fragment on its UI thread as an ActionHandler with code
 * 5.
 */
package com.almefen.spliter.ai.fragment

import billing.ActionHandler
import com.almefen.spliter.ai.data.MusicData

class MusicDataUiCallbackA(private val fragment: MusicListFragment) : (MusicData?) -> Unit {
    override fun invoke(data: MusicData?) {
        fragment.requireActivity().runOnUiThread(ActionHandler(fragment, 5, data))
    }
}
