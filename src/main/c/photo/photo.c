/*
 * Native side of mobi.caldador.booster.modules.photomanager.PhotoProcessor: the similarity
 * fingerprint and the blur score of a photo thumbnail. Pixels are read by calling Bitmap.getPixels
 * back through JNI.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>

/* Throws Java's NullPointerException for a missing bitmap, as a Java method would. */
static int is_null(JNIEnv *env, jobject bitmap) {
    if (bitmap != NULL) return 0;
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/NullPointerException"), "bitmap");
    return 1;
}

static jint call_int(JNIEnv *env, jobject obj, const char *name) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    return (*env)->CallIntMethod(env, obj, (*env)->GetMethodID(env, cls, name, "()I"));
}

/* Gray levels (0..255) of a w x h area of the bitmap, or NULL with a Java exception pending. */
static double *read_gray(JNIEnv *env, jobject bitmap, jint w, jint h) {
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    jmethodID get_pixels = (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V");
    jintArray array = (*env)->NewIntArray(env, w * h);
    if (array == NULL) return NULL;
    (*env)->CallVoidMethod(env, bitmap, get_pixels, array, 0, w, 0, 0, w, h);
    if ((*env)->ExceptionCheck(env)) return NULL;
    jint *pixels = (*env)->GetIntArrayElements(env, array, NULL);
    double *gray = malloc(sizeof(double) * w * h);
    for (int i = 0; i < w * h; i++) {
        jint p = pixels[i];
        gray[i] = 0.299 * ((p >> 16) & 0xff) + 0.587 * ((p >> 8) & 0xff) + 0.114 * (p & 0xff);
    }
    (*env)->ReleaseIntArrayElements(env, array, pixels, JNI_ABORT);
    (*env)->DeleteLocalRef(env, array);
    return gray;
}

/*
 * DCT fingerprint: the bitmap is averaged down to n x n gray cells (n = weights.length), its 2-D
 * DCT-II is taken with weights[] as the per-frequency normalisation, and each of the lowest
 * (n/2) x (n/2) coefficients gives 1 if above their mean (the DC term left out), else 0.
 */
JNIEXPORT jintArray JNICALL
Java_mobi_caldador_booster_modules_photomanager_PhotoProcessor_getBitmapGrayArray(
        JNIEnv *env, jobject thiz, jobject bitmap, jdoubleArray weights) {
    if (is_null(env, bitmap)) return NULL;
    jint w = call_int(env, bitmap, "getWidth"), h = call_int(env, bitmap, "getHeight");
    jint n = (*env)->GetArrayLength(env, weights), k = n / 2;
    double *gray = read_gray(env, bitmap, w, h);
    if (gray == NULL) return NULL;
    jdouble *c = (*env)->GetDoubleArrayElements(env, weights, NULL);
    double *cell = calloc(n * n, sizeof(double)), *coef = malloc(sizeof(double) * k * k);
    int *count = calloc(n * n, sizeof(int));
    for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
            int i = (int) ((long) y * n / h) * n + (int) ((long) x * n / w);
            cell[i] += gray[y * w + x];
            count[i]++;
        }
    }
    for (int i = 0; i < n * n; i++) {
        if (count[i] > 0) cell[i] /= count[i];
    }
    double mean = 0;
    for (int u = 0; u < k; u++) {
        for (int v = 0; v < k; v++) {
            double sum = 0;
            for (int y = 0; y < n; y++) {
                for (int x = 0; x < n; x++) {
                    sum += cell[y * n + x] * cos((2 * x + 1) * v * M_PI / (2.0 * n))
                           * cos((2 * y + 1) * u * M_PI / (2.0 * n));
                }
            }
            coef[u * k + v] = c[u] * c[v] * sum;
            if (u + v > 0) mean += coef[u * k + v];
        }
    }
    mean /= k * k - 1;
    jint *bits = malloc(sizeof(jint) * k * k);
    for (int i = 0; i < k * k; i++) {
        bits[i] = coef[i] > mean ? 1 : 0;
    }
    jintArray result = (*env)->NewIntArray(env, k * k);
    if (result != NULL) (*env)->SetIntArrayRegion(env, result, 0, k * k, bits);
    (*env)->ReleaseDoubleArrayElements(env, weights, c, JNI_ABORT);
    free(gray); free(cell); free(coef); free(count); free(bits);
    return result;
}

/*
 * Blur score: the variance of the 4-neighbour Laplacian of the gray image. Sharp edges give large
 * values; a blurred photo has few fast changes and scores low.
 */
JNIEXPORT jint JNICALL
Java_mobi_caldador_booster_modules_photomanager_PhotoProcessor_getBitmapBlurryValue(
        JNIEnv *env, jobject thiz, jobject bitmap, jint width, jint height) {
    if (is_null(env, bitmap) || width < 3 || height < 3) return 0;
    double *gray = read_gray(env, bitmap, width, height);
    if (gray == NULL) return 0;
    double sum = 0, sum2 = 0;
    long count = 0;
    for (int y = 1; y < height - 1; y++) {
        for (int x = 1; x < width - 1; x++) {
            int i = y * width + x;
            double lap = gray[i - 1] + gray[i + 1] + gray[i - width] + gray[i + width] - 4 * gray[i];
            sum += lap;
            sum2 += lap * lap;
            count++;
        }
    }
    free(gray);
    double mean = sum / count;
    return (jint) (sum2 / count - mean * mean);
}
