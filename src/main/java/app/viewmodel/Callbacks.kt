package app.viewmodel

import com.almefen.spliter.ai.data.BarsData
import com.almefen.spliter.ai.data.QueryData

/** Paths of the unpacked stems and an error message ("" when none). */
typealias DownCallback = (List<String>, String) -> Unit

/** The stems the service offers. */
typealias GetBarsCallback = (List<BarsData>) -> Unit

/** Seconds of conversion allowed per day. */
typealias GetMaxTimeCallback = (Int) -> Unit

/** The work's state (null on error), a message and a code (200 on success). */
typealias QueryCallback = (QueryData?, String, Int) -> Unit

/** The work id or an error message, and a code (200 on success). */
typealias UploadCallback = (String, Int) -> Unit
