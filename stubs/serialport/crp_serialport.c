/*
 * Stand-in for the connector's native serial port library, libcrp_serialport.so, built for the
 * host by the Maven build (target/native). It holds SerialPort's natives (open, close) and the
 * socket that the connector stand-in (stubs/connector/standin/ConnectorStandIn.java) plugs into.
 * Once a connector is plugged into a device path, each SerialPort.open(path) makes a new
 * pseudo-terminal: the app gets its slave end, raw at the asked speed, and the connector takes
 * its master end (takeMaster). A path with no connector is opened as it is, and fails on a host.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <fcntl.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <termios.h>
#include <unistd.h>
#include <pthread.h>

#define PORTS 8

static struct {
    char device[256];
    int master; /* the master end of the last open, until the connector takes it; else -1 */
} ports[PORTS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t opened = PTHREAD_COND_INITIALIZER;

static speed_t speed(jint baudrate) {
    switch (baudrate) {
    case 9600: return B9600;
    case 19200: return B19200;
    case 38400: return B38400;
    case 57600: return B57600;
    case 230400: return B230400;
    default: return B115200;
    }
}

/* Raw 8-bit bytes: no echo, no line editing, no character translation. */
static int make_raw(int fd, jint baudrate) {
    struct termios t;
    if (tcgetattr(fd, &t) != 0)
        return -1;
    cfmakeraw(&t);
    cfsetispeed(&t, speed(baudrate));
    cfsetospeed(&t, speed(baudrate));
    return tcsetattr(fd, TCSANOW, &t);
}

static jobject new_fd(JNIEnv *env, int fd) {
    jclass cls = (*env)->FindClass(env, "java/io/FileDescriptor");
    jobject obj = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    (*env)->SetIntField(env, obj, (*env)->GetFieldID(env, cls, "fd", "I"), fd);
    return obj;
}

static int find(const char *device) {
    for (int i = 0; i < PORTS; i++)
        if (ports[i].device[0] && strcmp(ports[i].device, device) == 0)
            return i;
    return -1;
}

/* A new pseudo-terminal: its master end in *master, its raw slave end returned; -1 on failure. */
static int open_pty(int *master, jint baudrate, int flags) {
    char name[256];
    int m = posix_openpt(O_RDWR | O_NOCTTY);
    if (m < 0)
        return -1;
    int fd = -1;
    if (grantpt(m) == 0 && unlockpt(m) == 0 && ptsname_r(m, name, sizeof(name)) == 0)
        fd = open(name, O_RDWR | O_NOCTTY | flags);
    if (fd < 0 || make_raw(fd, baudrate) != 0) {
        if (fd >= 0)
            close(fd);
        close(m);
        return -1;
    }
    *master = m;
    return fd;
}

JNIEXPORT jobject JNICALL Java_com_renvenix_physics_serialport_SerialPort_open(
        JNIEnv *env, jclass cls, jstring path, jint baudrate, jint flags) {
    const char *device = (*env)->GetStringUTFChars(env, path, NULL);
    int fd;
    pthread_mutex_lock(&lock);
    int i = find(device);
    if (i >= 0) {
        int master;
        fd = open_pty(&master, baudrate, flags);
        if (fd >= 0) {
            if (ports[i].master >= 0)
                close(ports[i].master);
            ports[i].master = master;
            pthread_cond_broadcast(&opened);
        }
    } else {
        fd = open(device, O_RDWR | O_NOCTTY | flags);
        if (fd >= 0 && make_raw(fd, baudrate) != 0) {
            close(fd);
            fd = -1;
        }
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, path, device);
    return fd < 0 ? NULL : new_fd(env, fd);
}

/* Closes mFd and marks it closed (-1), so the Java streams on it never touch a reused number. */
JNIEXPORT void JNICALL Java_com_renvenix_physics_serialport_SerialPort_close(JNIEnv *env, jobject thiz) {
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jobject fdObj = (*env)->GetObjectField(env, thiz,
            (*env)->GetFieldID(env, cls, "mFd", "Ljava/io/FileDescriptor;"));
    if (fdObj == NULL)
        return;
    jfieldID fdField = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, fdObj), "fd", "I");
    int fd = (*env)->GetIntField(env, fdObj, fdField);
    if (fd >= 0)
        close(fd);
    (*env)->SetIntField(env, fdObj, fdField, -1);
}

/* Plugs a connector into device: SerialPort.open(device) works from now on. */
JNIEXPORT jboolean JNICALL Java_standin_ConnectorStandIn_plug(JNIEnv *env, jclass cls, jstring path) {
    const char *device = (*env)->GetStringUTFChars(env, path, NULL);
    pthread_mutex_lock(&lock);
    int i = find(device);
    for (int j = 0; i < 0 && j < PORTS; j++)
        if (!ports[j].device[0]) {
            i = j;
            snprintf(ports[i].device, sizeof(ports[i].device), "%s", device);
            ports[i].master = -1;
        }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, path, device);
    return i >= 0;
}

/* Waits for the app's next open of device and gives its master end; null once unplugged. */
JNIEXPORT jobject JNICALL Java_standin_ConnectorStandIn_takeMaster(JNIEnv *env, jclass cls, jstring path) {
    const char *device = (*env)->GetStringUTFChars(env, path, NULL);
    int master = -1;
    pthread_mutex_lock(&lock);
    int i;
    while ((i = find(device)) >= 0 && ports[i].master < 0)
        pthread_cond_wait(&opened, &lock);
    if (i >= 0) {
        master = ports[i].master;
        ports[i].master = -1;
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, path, device);
    return master < 0 ? NULL : new_fd(env, master);
}

/* Unplugs the connector from device: opens fail again and a waiting takeMaster gives null. */
JNIEXPORT void JNICALL Java_standin_ConnectorStandIn_unplug(JNIEnv *env, jclass cls, jstring path) {
    const char *device = (*env)->GetStringUTFChars(env, path, NULL);
    pthread_mutex_lock(&lock);
    int i = find(device);
    if (i >= 0) {
        if (ports[i].master >= 0)
            close(ports[i].master);
        memset(&ports[i], 0, sizeof(ports[i]));
        pthread_cond_broadcast(&opened);
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, path, device);
}
