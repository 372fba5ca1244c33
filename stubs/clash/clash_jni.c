/*
 * Stand-in for the Go-built native library behind clash.ClashStartOptions and go.Seq (the Go core is
 * not served). It holds each options object's four fields under its reference number, with a
 * reference count: __New makes an object holding one reference, go.Seq.incGoRef adds one,
 * go.Seq.decGoRef drops one and frees the fields with the last. Built by the pom's "clash-jni" step.
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <stddef.h>
#include <string.h>

typedef struct {
    char *home_dir;
    char *socks_listener;
    char *trojan_proxy_server;
    jboolean trojan_proxy_server_udp_enabled;
    int refs;
} options;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static options *table = NULL;
static int used = 0, capacity = 0;

/* The live object numbered refnum (numbers start at 1); NULL, with IllegalStateException thrown, when
 * there is none. Called with lock held. */
static options *find(JNIEnv *env, jint refnum) {
    if (refnum < 1 || refnum > used || table[refnum - 1].refs <= 0) {
        jclass ex = (*env)->FindClass(env, "java/lang/IllegalStateException");
        if (ex != NULL) (*env)->ThrowNew(env, ex, "no native object for this reference number");
        return NULL;
    }
    return &table[refnum - 1];
}

static jint refnum_of(JNIEnv *env, jobject self) {
    jclass cls = (*env)->GetObjectClass(env, self);
    jfieldID field = (*env)->GetFieldID(env, cls, "refnum", "I");
    return (*env)->GetIntField(env, self, field);
}

static char *copy_string(JNIEnv *env, jstring value) {
    if (value == NULL) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return copy;
}

static jstring get_string(JNIEnv *env, jobject self, size_t offset) {
    jint refnum = refnum_of(env, self);
    pthread_mutex_lock(&lock);
    options *o = find(env, refnum);
    const char *value = o == NULL ? NULL : *(char **) ((char *) o + offset);
    jstring result = value == NULL ? NULL : (*env)->NewStringUTF(env, value);
    pthread_mutex_unlock(&lock);
    return result;
}

static void set_string(JNIEnv *env, jobject self, size_t offset, jstring value) {
    jint refnum = refnum_of(env, self);
    char *copy = copy_string(env, value);
    pthread_mutex_lock(&lock);
    options *o = find(env, refnum);
    if (o != NULL) {
        char **slot = (char **) ((char *) o + offset);
        free(*slot);
        *slot = copy;
        copy = NULL;
    }
    pthread_mutex_unlock(&lock);
    free(copy);
}

JNIEXPORT jint JNICALL Java_clash_ClashStartOptions__1_1New(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    if (used == capacity) {
        int grown = capacity == 0 ? 16 : capacity * 2;
        options *bigger = realloc(table, grown * sizeof(options));
        if (bigger == NULL) {
            pthread_mutex_unlock(&lock);
            jclass ex = (*env)->FindClass(env, "java/lang/OutOfMemoryError");
            if (ex != NULL) (*env)->ThrowNew(env, ex, "no room for a native object");
            return 0;
        }
        table = bigger;
        capacity = grown;
    }
    options *o = &table[used++];
    o->home_dir = strdup("");
    o->socks_listener = strdup("");
    o->trojan_proxy_server = strdup("");
    o->trojan_proxy_server_udp_enabled = JNI_FALSE;
    o->refs = 1;
    jint refnum = used;
    pthread_mutex_unlock(&lock);
    return refnum;
}

JNIEXPORT jstring JNICALL Java_clash_ClashStartOptions_getHomeDir(JNIEnv *env, jobject self) {
    return get_string(env, self, offsetof(options, home_dir));
}

JNIEXPORT jstring JNICALL Java_clash_ClashStartOptions_getSocksListener(JNIEnv *env, jobject self) {
    return get_string(env, self, offsetof(options, socks_listener));
}

JNIEXPORT jstring JNICALL Java_clash_ClashStartOptions_getTrojanProxyServer(JNIEnv *env, jobject self) {
    return get_string(env, self, offsetof(options, trojan_proxy_server));
}

JNIEXPORT jboolean JNICALL Java_clash_ClashStartOptions_getTrojanProxyServerUdpEnabled(JNIEnv *env, jobject self) {
    jint refnum = refnum_of(env, self);
    pthread_mutex_lock(&lock);
    options *o = find(env, refnum);
    jboolean value = o == NULL ? JNI_FALSE : o->trojan_proxy_server_udp_enabled;
    pthread_mutex_unlock(&lock);
    return value;
}

JNIEXPORT void JNICALL Java_clash_ClashStartOptions_setHomeDir(JNIEnv *env, jobject self, jstring v) {
    set_string(env, self, offsetof(options, home_dir), v);
}

JNIEXPORT void JNICALL Java_clash_ClashStartOptions_setSocksListener(JNIEnv *env, jobject self, jstring v) {
    set_string(env, self, offsetof(options, socks_listener), v);
}

JNIEXPORT void JNICALL Java_clash_ClashStartOptions_setTrojanProxyServer(JNIEnv *env, jobject self, jstring v) {
    set_string(env, self, offsetof(options, trojan_proxy_server), v);
}

JNIEXPORT void JNICALL Java_clash_ClashStartOptions_setTrojanProxyServerUdpEnabled(JNIEnv *env, jobject self, jboolean v) {
    jint refnum = refnum_of(env, self);
    pthread_mutex_lock(&lock);
    options *o = find(env, refnum);
    if (o != NULL) o->trojan_proxy_server_udp_enabled = v;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_go_Seq_incGoRef(JNIEnv *env, jclass cls, jint refnum, jobject obj) {
    pthread_mutex_lock(&lock);
    options *o = find(env, refnum);
    if (o != NULL) o->refs++;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_go_Seq_decGoRef(JNIEnv *env, jclass cls, jint refnum) {
    pthread_mutex_lock(&lock);
    options *o = find(env, refnum);
    if (o != NULL && --o->refs == 0) {
        free(o->home_dir);
        free(o->socks_listener);
        free(o->trojan_proxy_server);
        o->home_dir = o->socks_listener = o->trojan_proxy_server = NULL;
    }
    pthread_mutex_unlock(&lock);
}
