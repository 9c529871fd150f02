/*
 * Stands in for libsuperpowered.so, the native library behind com.music.mix.Superpowered
 * (System.loadLibrary("superpowered")), which cannot be had. It implements Superpowered.mix(...) as
 * ExportMixJob calls it: up to five stem files (null where missing), their five volumes, the output
 * path, the tempo rate (1 = unchanged, 2 = twice as fast) and the pitch shift in cents. Each stem takes
 * the volume of its position, except that when fewer than five files are given the last one takes the
 * fifth volume: the mixer's fifth slider drives the last stem, and the sliders of the rows between
 * stay idle when their stem is the last one. The stems are decoded by libaubio (any format it reads;
 * all at the first stem's sample rate), each is scaled by its volume and they are summed in stereo;
 * librubberband then changes tempo and pitch (skipped when both are neutral), and libsndfile writes
 * the result as a 16-bit PCM WAV file at the output path, replacing it. mix returns once the file is
 * written and closed.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <aubio/aubio.h>
#include <rubberband/rubberband-c.h>
#include <sndfile.h>

#define STEMS 5
#define HOP_SIZE 1024

typedef struct {
    aubio_source_t *source;
    fmat_t *buffer;
    uint_t channels;
    float volume;
    int done;
} stem_t;

typedef struct {
    SNDFILE *file;
    float interleaved[HOP_SIZE * 2];
    sf_count_t written;
} sink_t;

static void sink_write(sink_t *sink, float *const *channels, unsigned offset, unsigned frames) {
    for (unsigned i = 0; i < frames; i++) {
        sink->interleaved[2 * i] = channels[0][offset + i];
        sink->interleaved[2 * i + 1] = channels[1][offset + i];
    }
    sf_writef_float(sink->file, sink->interleaved, frames);
    sink->written += frames;
}

/* Reads one block of every stem, scaled and summed into left/right; returns the frames read. */
static uint_t read_mix(stem_t *stems, float *left, float *right, int *finished) {
    uint_t frames = 0;
    *finished = 1;
    for (uint_t i = 0; i < HOP_SIZE; i++) {
        left[i] = right[i] = 0;
    }
    for (int s = 0; s < STEMS; s++) {
        stem_t *stem = &stems[s];
        if (stem->source == NULL || stem->done) {
            continue;
        }
        uint_t read = 0;
        aubio_source_do_multi(stem->source, stem->buffer, &read);
        smpl_t *l = stem->buffer->data[0];
        smpl_t *r = stem->buffer->data[stem->channels > 1 ? 1 : 0];
        for (uint_t i = 0; i < read; i++) {
            left[i] += stem->volume * l[i];
            right[i] += stem->volume * r[i];
        }
        if (read > frames) {
            frames = read;
        }
        if (read < HOP_SIZE) {
            stem->done = 1;
        } else {
            *finished = 0;
        }
    }
    return frames;
}

/* Takes what rubberband has ready, drops its start delay and what lies past limit (if not -1). */
static void drain(RubberBandState rb, sink_t *sink, float *const *out, unsigned *skip, sf_count_t limit) {
    int available;
    while ((available = rubberband_available(rb)) > 0) {
        unsigned got = rubberband_retrieve(rb, out, available < HOP_SIZE ? available : HOP_SIZE);
        unsigned dropped = got < *skip ? got : *skip;
        *skip -= dropped;
        sf_count_t frames = got - dropped;
        if (limit >= 0 && sink->written + frames > limit) {
            frames = limit > sink->written ? limit - sink->written : 0;
        }
        sink_write(sink, out, dropped, (unsigned) frames);
    }
}

static void mix(const char **paths, const float *volumes, const char *save_path, float rate, int cents) {
    stem_t stems[STEMS] = {0};
    uint_t samplerate = 0;
    for (int s = 0; s < STEMS; s++) {
        if (paths[s] == NULL) {
            continue;
        }
        stems[s].source = new_aubio_source(paths[s], samplerate, HOP_SIZE);
        if (stems[s].source == NULL) {
            continue;
        }
        samplerate = aubio_source_get_samplerate(stems[s].source);
        stems[s].channels = aubio_source_get_channels(stems[s].source);
        stems[s].buffer = new_fmat(stems[s].channels, HOP_SIZE);
        stems[s].volume = volumes[s];
    }
    if (samplerate == 0) {
        samplerate = 44100;
    }
    SF_INFO info = {0};
    info.samplerate = samplerate;
    info.channels = 2;
    info.format = SF_FORMAT_WAV | SF_FORMAT_PCM_16;
    sink_t *sink = calloc(1, sizeof(sink_t));
    sink->file = sf_open(save_path, SFM_WRITE, &info);
    float left[HOP_SIZE], right[HOP_SIZE], out_left[HOP_SIZE], out_right[HOP_SIZE];
    float *in[2] = {left, right};
    float *out[2] = {out_left, out_right};
    int finished = 0;
    if (sink->file != NULL) {
        sf_command(sink->file, SFC_SET_CLIPPING, NULL, SF_TRUE);
        if (!(rate > 0) || isinf(rate)) {
            rate = 1.0f;
        }
        if (rate == 1.0f && cents == 0) {
            while (!finished) {
                uint_t frames = read_mix(stems, left, right, &finished);
                sink_write(sink, in, 0, frames);
            }
        } else {
            RubberBandState rb = rubberband_new(samplerate, 2, RubberBandOptionProcessRealTime,
                                                1.0 / rate, pow(2.0, cents / 1200.0));
            rubberband_set_max_process_size(rb, HOP_SIZE);
            unsigned pad = rubberband_get_preferred_start_pad(rb);
            unsigned skip = rubberband_get_start_delay(rb);
            for (uint_t i = 0; i < HOP_SIZE; i++) {
                out_left[i] = out_right[i] = 0;
            }
            /* zeros ahead of the input, as rubberband asks; its delay is dropped from the output */
            while (pad > 0) {
                unsigned frames = pad < HOP_SIZE ? pad : HOP_SIZE;
                rubberband_process(rb, (const float *const *) out, frames, 0);
                pad -= frames;
                drain(rb, sink, out, &skip, -1);
            }
            sf_count_t total = 0;
            while (!finished) {
                uint_t frames = read_mix(stems, left, right, &finished);
                total += frames;
                rubberband_process(rb, (const float *const *) in, frames, 0);
                drain(rb, sink, out, &skip, -1);
            }
            /* rubberband holds back its latency: zeros push the tail out, cut at the stretched length */
            sf_count_t length = llround(total / rate);
            for (uint_t i = 0; i < HOP_SIZE; i++) {
                left[i] = right[i] = 0;
            }
            for (int block = 0; block < 64 && sink->written < length; block++) {
                rubberband_process(rb, (const float *const *) in, HOP_SIZE, 0);
                drain(rb, sink, out, &skip, length);
            }
            rubberband_delete(rb);
        }
        sf_close(sink->file);
    }
    free(sink);
    for (int s = 0; s < STEMS; s++) {
        if (stems[s].source != NULL) {
            del_fmat(stems[s].buffer);
            del_aubio_source(stems[s].source);
        }
    }
}

JNIEXPORT void JNICALL Java_com_music_mix_Superpowered_mix(JNIEnv *env, jobject self,
        jstring input1, jstring input2, jstring input3, jstring input4, jstring input5,
        jfloat volume1, jfloat volume2, jfloat volume3, jfloat volume4, jfloat volume5,
        jstring savePath, jfloat rate, jint pitchCents) {
    jstring inputs[STEMS] = {input1, input2, input3, input4, input5};
    const char *paths[STEMS] = {0};
    float volumes[STEMS] = {volume1, volume2, volume3, volume4, volume5};
    int last = -1;
    for (int s = 0; s < STEMS; s++) {
        if (inputs[s] != NULL) {
            paths[s] = (*env)->GetStringUTFChars(env, inputs[s], NULL);
            last = s;
        }
    }
    if (last >= 0 && last < STEMS - 1) {
        volumes[last] = volume5;
    }
    if (savePath != NULL) {
        const char *save_path = (*env)->GetStringUTFChars(env, savePath, NULL);
        mix(paths, volumes, save_path, rate, pitchCents);
        (*env)->ReleaseStringUTFChars(env, savePath, save_path);
    }
    for (int s = 0; s < STEMS; s++) {
        if (paths[s] != NULL) {
            (*env)->ReleaseStringUTFChars(env, inputs[s], paths[s]);
        }
    }
}
