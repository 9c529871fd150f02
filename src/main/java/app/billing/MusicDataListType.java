/*
 * Captures the generic type List<? extends MusicData> so Gson can deserialize a JSON array into a
 * list of MusicData.
 */
package app.billing;

import com.almefen.spliter.ai.data.MusicData;

import java.util.List;

public final class MusicDataListType extends com.google.gson.reflect.TypeToken<List<? extends MusicData>> {
}
