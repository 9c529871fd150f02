package app.viewmodel;

import com.almefen.spliter.ai.data.MusicData;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The actions of one song row (adapter_list): a tap opens the song, "more" opens its menu. Both go
 * to the list's callback as (song, menu type, index): type 0 with the row's index opens the mixer,
 * type 1 opens the song menu.
 */
public final class MusicItemViewModel {
    public final Events events;

    public MusicItemViewModel(Function3<? super MusicData, ? super Integer, ? super Integer, Unit> callback) {
        this.events = new Events(callback);
    }

    /** A tap on the row or its cover: open the song at position. */
    public void onMusicAction(MusicData musicData, Integer position) {
        events.post(musicData, 0, position == null ? 0 : position);
    }

    /** Hands a row action to the list's callback. */
    public static final class Events {
        private final Function3<? super MusicData, ? super Integer, ? super Integer, Unit> callback;

        Events(Function3<? super MusicData, ? super Integer, ? super Integer, Unit> callback) {
            this.callback = callback;
        }

        public void post(MusicData musicData, int menuType, int index) {
            if (musicData != null) {
                callback.invoke(musicData, menuType, index);
            }
        }
    }
}
