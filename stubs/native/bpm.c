/*
 * Stands in for libbpm.so, the native library behind com.music.bpm.Bpm (System.loadLibrary("bpm")),
 * which cannot be had. It implements Bpm.analyzeBpm(String path): the tempo of the audio file at
 * path in beats per minute, 0 when the file cannot be read. Decoding (WAV, MP3, AAC in MP4/M4A,
 * whatever the name says) and beat tracking are done by libaubio (Debian libaubio-dev): the tempo is
 * the beat tracker's estimate once the whole file has gone through it. Every file is read resampled to
 * 44100 Hz, the rate aubio's beat tracking is tuned for with this hop size (at 22.05 kHz it would lock
 * onto half the tempo).
 */
#include <jni.h>
#include <aubio/aubio.h>

#define WIN_SIZE 1024
#define HOP_SIZE 512
#define SAMPLE_RATE 44100

static float analyze_bpm(const char *path) {
    aubio_source_t *source = new_aubio_source(path, SAMPLE_RATE, HOP_SIZE);
    if (source == NULL) {
        return 0.0f;
    }
    aubio_tempo_t *tempo = new_aubio_tempo("default", WIN_SIZE, HOP_SIZE, SAMPLE_RATE);
    fvec_t *in = new_fvec(HOP_SIZE);
    fvec_t *out = new_fvec(1);
    uint_t read = HOP_SIZE;
    while (read == HOP_SIZE) {
        aubio_source_do(source, in, &read);
        aubio_tempo_do(tempo, in, out);
    }
    float bpm = aubio_tempo_get_bpm(tempo);
    del_fvec(out);
    del_fvec(in);
    del_aubio_tempo(tempo);
    del_aubio_source(source);
    return bpm;
}

JNIEXPORT jfloat JNICALL Java_com_music_bpm_Bpm_analyzeBpm(JNIEnv *env, jobject self, jstring input) {
    if (input == NULL) {
        return 0.0f;
    }
    const char *path = (*env)->GetStringUTFChars(env, input, NULL);
    float bpm = analyze_bpm(path);
    (*env)->ReleaseStringUTFChars(env, input, path);
    return bpm;
}
