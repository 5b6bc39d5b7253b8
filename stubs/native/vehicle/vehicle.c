/*
 * Stand-in for the vehicle software (the diagnosis .so a vehicle folder holds), which cannot be
 * had: a small simulated vehicle behind the natives of com.mibevik.expedition.ndk.StdJni,
 * DynamicDepot and VINDynamicDepot. Everything it shows is computed from what it reads from the
 * connector through the program's own CToJava.WriteAndRead (CToJava2 for the VIN library); its
 * pages go to CToJava.getProtData in the packet layout DiagnoseBusiness decodes.
 *
 * Connector requests are [service][ecu address][parameters]; a positive answer is
 * [service + 0x40][ecu address][data], a negative one [7F][service][code].
 * Services: 3E present?, 03 fault codes (3 bytes each: code high, code low, status), 04 clear
 * codes, 01 PID (data: pid, A, B), 22 actuator state (data: id, state, current/10 A, coolant
 * temperature + 40 in degrees C),
 * 2F actuator on/off, 31 adaptation step (data: step, 0 done / other failed), 09 02 VIN (data:
 * 02, count, 17 characters).
 * A software whose package folder's AREA says RESET is a maintenance-reset one: its make menu
 * (PAGE_RESET_CARICON_MENU) lists the makes whose service module answers 3E, and a make's oil
 * service reset reads the distance left (22 F0, data: F0, km high, km low) and resets it (31 F0,
 * data: F0, 0 done / other failed).
 */
#include <ctype.h>
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define PAGE_MESSAGE 0x01
#define PAGE_MENU 0x02
#define PAGE_FAULTCODE 0x03
#define PAGE_DATASTREAM_SELECT 0x04
#define PAGE_DATASTREAM 0x05
#define PAGE_ACTIVE_TEST 0x06
#define PAGE_SPECIAL_FUNCTION 0x07
#define PAGE_RESET_CARICON_MENU 0x08
#define PAGE_NO_WAIT 0x1a
#define ANSWER_REFRESH 0xfe
#define ANSWER_BACK 0xff
#define NO_CONNECTOR (-2)
#define WAIT_MS 3000

static char callback_class[256] = "com/mibevik/expedition/cto/CToJava";
static int state_code;
static unsigned char page_id;

typedef struct {
	JNIEnv *env;
	jclass cls;
} Bridge;

typedef struct {
	unsigned char buf[8192];
	int len;
} Page;

typedef struct {
	unsigned char addr;
	const char *name;
} System;

static const System SYSTEMS[] = { { 0x10, "Engine" }, { 0x18, "Transmission" }, { 0x28, "ABS" },
	{ 0x58, "Airbag" }, { 0x40, "Body control" } };
#define SYSTEM_COUNT (int) (sizeof(SYSTEMS) / sizeof(SYSTEMS[0]))

/* The makes of the reset software, each at the address of its service module. */
static const System RESET_MAKES[] = { { 0x60, "Benz" }, { 0x61, "BMW" }, { 0x62, "Volkswagen" },
	{ 0x63, "Ford" }, { 0x64, "Toyota" }, { 0x65, "Hyundai" } };
#define RESET_MAKE_COUNT (int) (sizeof(RESET_MAKES) / sizeof(RESET_MAKES[0]))

static const char *FUNCTIONS[] = { "Read fault code", "Clear fault code", "Read data stream",
	"Actuation test", "Special function" };

typedef struct {
	unsigned char pid;
	const char *name;
	const char *unit;
	double min, max;
} Item;

static const Item ITEMS[] = { { 0x0c, "Engine speed", "rpm", 600, 4000 },
	{ 0x05, "Coolant temperature", "\xc2\xb0" "C", 80, 105 },
	{ 0x0d, "Vehicle speed", "km/h", 0, 255 },
	{ 0x0f, "Intake air temperature", "\xc2\xb0" "C", -20, 60 },
	{ 0x11, "Throttle position", "%", 0, 100 },
	{ 0x42, "Control module voltage", "V", 11.5, 14.8 } };
#define ITEM_COUNT (int) (sizeof(ITEMS) / sizeof(ITEMS[0]))

static const char *ACTUATORS[] = { "Cooling fan", "Fuel pump", "Malfunction lamp" };
static const char *ADAPTATION_STEPS[] = { "Ignition on", "Throttle closed", "Learning", "Saved" };

static const struct {
	const char *code;
	const char *text;
} DTC_TEXTS[] = { { "P0100", "Mass or volume air flow circuit malfunction" },
	{ "P0115", "Engine coolant temperature circuit malfunction" },
	{ "P0133", "O2 sensor circuit slow response (bank 1 sensor 1)" },
	{ "P0300", "Random/multiple cylinder misfire detected" },
	{ "P0420", "Catalyst system efficiency below threshold (bank 1)" },
	{ "C0035", "Left front wheel speed sensor circuit" },
	{ "B1000", "Control unit internal fault" },
	{ "U0100", "Lost communication with engine control module" } };

/* ---- pages ---- */

static void field(Page *p, const char *s);

static void page_begin(Page *p, int type, const char *title) {
	p->len = 4;
	p->buf[2] = ++page_id;
	p->buf[3] = (unsigned char) type;
	field(p, title);
}

static void field(Page *p, const char *s) {
	size_t n = strlen(s) + 1;
	if (p->len + n > sizeof(p->buf)) {
		return;
	}
	memcpy(p->buf + p->len, s, n);
	p->len += (int) n;
}

static void fieldf(Page *p, const char *fmt, ...) {
	char text[256];
	va_list args;
	va_start(args, fmt);
	vsnprintf(text, sizeof(text), fmt, args);
	va_end(args);
	field(p, text);
}

static int call_failed(JNIEnv *env) {
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		(*env)->ExceptionClear(env);
		return 1;
	}
	return 0;
}

/* Hands the page to the UI and gives the first byte of its answer (ANSWER_BACK when none). */
static int show(Bridge *b, Page *p, char *text, int max) {
	JNIEnv *env = b->env;
	int answer = ANSWER_BACK;
	p->buf[0] = (unsigned char) (p->len >> 8);
	p->buf[1] = (unsigned char) p->len;
	jmethodID m = (*env)->GetStaticMethodID(env, b->cls, "getProtData", "([B)[B");
	if (m == NULL) {
		call_failed(env);
		return ANSWER_BACK;
	}
	jbyteArray packet = (*env)->NewByteArray(env, p->len);
	(*env)->SetByteArrayRegion(env, packet, 0, p->len, (const jbyte *) p->buf);
	jbyteArray reply = (jbyteArray) (*env)->CallStaticObjectMethod(env, b->cls, m, packet);
	(*env)->DeleteLocalRef(env, packet);
	if (call_failed(env) || reply == NULL) {
		return ANSWER_BACK;
	}
	int n = (*env)->GetArrayLength(env, reply) - 4;
	if (n > 0) {
		unsigned char data[512];
		if (n > (int) sizeof(data)) {
			n = sizeof(data);
		}
		(*env)->GetByteArrayRegion(env, reply, 4, n, (jbyte *) data);
		answer = data[0];
		if (text != NULL) {
			int t = n < max - 1 ? n : max - 1;
			memcpy(text, data, t);
			text[t] = 0;
		}
	}
	(*env)->DeleteLocalRef(env, reply);
	return answer;
}

static int message(Bridge *b, int kind, const char *title, const char *text) {
	Page p;
	page_begin(&p, PAGE_MESSAGE, title);
	fieldf(&p, "%d", kind);
	field(&p, text);
	return show(b, &p, NULL, 0);
}

static void no_wait(Bridge *b, const char *title, const char *text) {
	Page p;
	page_begin(&p, PAGE_NO_WAIT, title);
	field(&p, text);
	show(b, &p, NULL, 0);
}

static int menu_of(Bridge *b, int type, const char *title, const char **items, int count) {
	Page p;
	page_begin(&p, type, title);
	for (int i = 0; i < count; i++) {
		field(&p, items[i]);
	}
	int answer = show(b, &p, NULL, 0);
	return answer < count ? answer : ANSWER_BACK;
}

static int menu(Bridge *b, const char *title, const char **items, int count) {
	return menu_of(b, PAGE_MENU, title, items, count);
}

/* ---- connector ---- */

/* One exchange with an ECU; the answer's data (after service and address) goes to data. Gives
 * its length, -1 for no or a negative answer, NO_CONNECTOR when no connector is connected. */
static int ecu(Bridge *b, unsigned char addr, unsigned char service, const unsigned char *param, int plen,
		unsigned char *data, int max) {
	JNIEnv *env = b->env;
	unsigned char req[16];
	req[0] = service;
	req[1] = addr;
	memcpy(req + 2, param, plen);
	jmethodID m = (*env)->GetStaticMethodID(env, b->cls, "WriteAndRead", "([BI[BII)[B");
	if (m == NULL) {
		call_failed(env);
		return NO_CONNECTOR;
	}
	jbyteArray send = (*env)->NewByteArray(env, plen + 2);
	(*env)->SetByteArrayRegion(env, send, 0, plen + 2, (const jbyte *) req);
	jbyteArray recv = (*env)->NewByteArray(env, 256);
	jbyteArray reply = (jbyteArray) (*env)->CallStaticObjectMethod(env, b->cls, m, send, plen + 2, recv, 256, WAIT_MS);
	(*env)->DeleteLocalRef(env, send);
	(*env)->DeleteLocalRef(env, recv);
	if (call_failed(env) || reply == NULL) {
		return NO_CONNECTOR;
	}
	unsigned char answer[256];
	int n = (*env)->GetArrayLength(env, reply);
	if (n > (int) sizeof(answer)) {
		n = sizeof(answer);
	}
	(*env)->GetByteArrayRegion(env, reply, 0, n, (jbyte *) answer);
	(*env)->DeleteLocalRef(env, reply);
	if (n < 2 || answer[0] != (unsigned char) (service + 0x40) || answer[1] != addr) {
		return -1;
	}
	n -= 2;
	if (n > max) {
		n = max;
	}
	memcpy(data, answer + 2, n);
	return n;
}

/* ---- functions of a system ---- */

static void dtc_code(const unsigned char *d, char *code) {
	static const char LETTERS[] = "PCBU";
	sprintf(code, "%c%d%X%02X", LETTERS[d[0] >> 6], (d[0] >> 4) & 0x03, d[0] & 0x0f, d[1]);
}

static const char *dtc_text(const char *code) {
	for (size_t i = 0; i < sizeof(DTC_TEXTS) / sizeof(DTC_TEXTS[0]); i++) {
		if (strcmp(DTC_TEXTS[i].code, code) == 0) {
			return DTC_TEXTS[i].text;
		}
	}
	return "Manufacturer-specific fault code";
}

static int read_fault_codes(Bridge *b, const System *sys) {
	unsigned char data[256];
	int n = ecu(b, sys->addr, 0x03, NULL, 0, data, sizeof(data));
	if (n == NO_CONNECTOR) {
		return n;
	}
	if (n < 0) {
		return message(b, 0, sys->name, "Communication with the system failed.");
	}
	if (n < 3) {
		return message(b, 0, sys->name, "No fault code is stored.");
	}
	Page p;
	page_begin(&p, PAGE_FAULTCODE, sys->name);
	for (int i = 0; i + 3 <= n; i += 3) {
		char code[8];
		dtc_code(data + i, code);
		field(&p, code);
		field(&p, dtc_text(code));
		field(&p, (data[i + 2] & 0x01) ? "Current" : "History");
		field(&p, sys->name);
	}
	return show(b, &p, NULL, 0);
}

static int clear_fault_codes(Bridge *b, const System *sys) {
	unsigned char data[16];
	if (message(b, 2, sys->name, "Clear all fault codes of this system?") != 0x02) {
		return 0;
	}
	int n = ecu(b, sys->addr, 0x04, NULL, 0, data, sizeof(data));
	if (n == NO_CONNECTOR) {
		return n;
	}
	return message(b, 0, sys->name, n < 0 ? "Clearing the fault codes failed." : "Fault codes cleared.");
}

static int read_item(Bridge *b, const System *sys, const Item *item, double *value) {
	unsigned char data[16];
	int n = ecu(b, sys->addr, 0x01, &item->pid, 1, data, sizeof(data));
	if (n < 2 || data[0] != item->pid) {
		return n == NO_CONNECTOR ? n : -1;
	}
	double a = data[1], ab = n > 2 ? data[1] * 256 + data[2] : data[1];
	switch (item->pid) {
	case 0x0c: *value = ab / 4; break;
	case 0x05: case 0x0f: *value = a - 40; break;
	case 0x11: *value = a * 100 / 255; break;
	case 0x42: *value = ab / 1000; break;
	default: *value = a; break;
	}
	return 0;
}

static int read_data_stream(Bridge *b, const System *sys) {
	char mask[64] = "";
	Page p;
	page_begin(&p, PAGE_DATASTREAM_SELECT, sys->name);
	for (int i = 0; i < ITEM_COUNT; i++) {
		field(&p, ITEMS[i].name);
	}
	if (show(b, &p, mask, sizeof(mask)) == ANSWER_BACK) {
		return 0;
	}
	for (;;) {
		page_begin(&p, PAGE_DATASTREAM, sys->name);
		for (int i = 0; i < ITEM_COUNT && mask[i]; i++) {
			double value;
			if (mask[i] != '1') {
				continue;
			}
			int r = read_item(b, sys, &ITEMS[i], &value);
			if (r == NO_CONNECTOR) {
				return r;
			}
			fieldf(&p, "%d", i);
			field(&p, ITEMS[i].name);
			if (r < 0) {
				field(&p, "---");
			} else {
				fieldf(&p, "%.*f", ITEMS[i].pid == 0x42 ? 2 : 0, value);
			}
			field(&p, ITEMS[i].unit);
			fieldf(&p, "%g-%g", ITEMS[i].min, ITEMS[i].max);
			field(&p, r == 0 && (value < ITEMS[i].min || value > ITEMS[i].max) ? "1" : "0");
		}
		if (show(b, &p, NULL, 0) == ANSWER_BACK) {
			return 0;
		}
	}
}

static int actuation_test(Bridge *b, const System *sys) {
	for (;;) {
		int which = menu(b, "Actuation test", ACTUATORS, 3);
		if (which == ANSWER_BACK) {
			return 0;
		}
		int answer = ANSWER_REFRESH;
		while (answer != ANSWER_BACK) {
			unsigned char id = (unsigned char) (which + 1), data[16];
			if (answer == 0 || answer == 1) {
				unsigned char param[2] = { id, (unsigned char) (answer == 0) };
				if (ecu(b, sys->addr, 0x2f, param, 2, data, sizeof(data)) == NO_CONNECTOR) {
					return NO_CONNECTOR;
				}
			}
			int n = ecu(b, sys->addr, 0x22, &id, 1, data, sizeof(data));
			if (n == NO_CONNECTOR) {
				return n;
			}
			Page p;
			page_begin(&p, PAGE_ACTIVE_TEST, ACTUATORS[which]);
			field(&p, "3");
			field(&p, "Status");
			field(&p, n < 2 ? "---" : (data[1] ? "ON" : "OFF"));
			field(&p, "");
			field(&p, "Current");
			if (n < 3) {
				field(&p, "---");
			} else {
				fieldf(&p, "%.1f", data[2] / 10.0);
			}
			field(&p, "A");
			field(&p, "Coolant temperature");
			if (n < 4) {
				field(&p, "---");
			} else {
				fieldf(&p, "%d", data[3] - 40);
			}
			field(&p, "\xc2\xb0" "C");
			field(&p, "ON");
			field(&p, "OFF");
			answer = show(b, &p, NULL, 0);
		}
	}
}

static int special_function(Bridge *b, const System *sys) {
	const char *status[4] = { "Waiting", "Waiting", "Waiting", "Waiting" };
	char failed[4][32];
	for (;;) {
		Page p;
		page_begin(&p, PAGE_SPECIAL_FUNCTION, "Throttle adaptation");
		field(&p, "2");
		field(&p, "Step");
		field(&p, "40");
		field(&p, "Status");
		field(&p, "60");
		field(&p, "4");
		for (int i = 0; i < 4; i++) {
			field(&p, ADAPTATION_STEPS[i]);
			field(&p, status[i]);
		}
		field(&p, "Start");
		if (show(b, &p, NULL, 0) != 0) {
			return 0;
		}
		for (int i = 0; i < 4; i++) {
			unsigned char step = (unsigned char) (i + 1), data[16];
			int n = ecu(b, sys->addr, 0x31, &step, 1, data, sizeof(data));
			if (n == NO_CONNECTOR) {
				return n;
			}
			if (n >= 2 && data[0] == step && data[1] == 0) {
				status[i] = "OK";
			} else {
				snprintf(failed[i], sizeof(failed[i]), n >= 2 ? "Failed (%02X)" : "No answer", n >= 2 ? data[1] : 0);
				status[i] = failed[i];
				for (int j = i + 1; j < 4; j++) {
					status[j] = "Skipped";
				}
				break;
			}
		}
	}
}

static int run_system(Bridge *b, const System *sys) {
	for (;;) {
		int r = 0;
		switch (menu(b, sys->name, FUNCTIONS, 5)) {
		case 0: r = read_fault_codes(b, sys); break;
		case 1: r = clear_fault_codes(b, sys); break;
		case 2: r = read_data_stream(b, sys); break;
		case 3: r = actuation_test(b, sys); break;
		case 4: r = special_function(b, sys); break;
		default: return 0;
		}
		if (r == NO_CONNECTOR) {
			return r;
		}
	}
}

/* ---- maintenance reset ---- */

static int oil_reset(Bridge *b, const System *make) {
	unsigned char id = 0xf0, data[16];
	char text[160];
	int n = ecu(b, make->addr, 0x22, &id, 1, data, sizeof(data));
	if (n == NO_CONNECTOR) {
		return n;
	}
	if (n >= 3 && data[0] == id) {
		snprintf(text, sizeof(text), "Oil service due in %d km. Reset the service interval?", data[1] * 256 + data[2]);
	} else {
		snprintf(text, sizeof(text), "The distance to the oil service could not be read. Reset the service interval?");
	}
	if (message(b, 2, make->name, text) != 0x02) {
		return 0;
	}
	n = ecu(b, make->addr, 0x31, &id, 1, data, sizeof(data));
	if (n == NO_CONNECTOR) {
		return n;
	}
	return message(b, 0, make->name, n >= 2 && data[0] == id && data[1] == 0 ? "Oil service interval reset."
			: "Resetting the service interval failed.");
}

/* The package of the running software (the folder above DiagnoseConstants.DIAGNOSE_LIB_PATH)
 * is a maintenance-reset one when its AREA file says RESET. */
static int is_reset_software(JNIEnv *env) {
	char name[1024], area[16] = "";
	jclass constants = (*env)->FindClass(env, "com/renvenix/diagnosemodule/utils/DiagnoseConstants");
	jfieldID f = constants == NULL ? NULL : (*env)->GetStaticFieldID(env, constants, "DIAGNOSE_LIB_PATH", "Ljava/lang/String;");
	jstring path = f == NULL ? NULL : (jstring) (*env)->GetStaticObjectField(env, constants, f);
	if (call_failed(env) || path == NULL) {
		return 0;
	}
	const char *dir = (*env)->GetStringUTFChars(env, path, NULL);
	snprintf(name, sizeof(name), "%s/../AREA", dir);
	(*env)->ReleaseStringUTFChars(env, path, dir);
	FILE *file = fopen(name, "r");
	if (file != NULL) {
		if (fscanf(file, "%15s", area) != 1) {
			area[0] = 0;
		}
		fclose(file);
	}
	for (char *c = area; *c; c++) {
		*c = (char) toupper((unsigned char) *c);
	}
	return strcmp(area, "RESET") == 0;
}

/* The reset software's main: the makes that answer make its make menu. */
static int reset_main(Bridge *b) {
	const System *present[RESET_MAKE_COUNT];
	const char *names[RESET_MAKE_COUNT];
	int count = 0;
	for (int i = 0; i < RESET_MAKE_COUNT; i++) {
		unsigned char data[16];
		int n = ecu(b, RESET_MAKES[i].addr, 0x3e, NULL, 0, data, sizeof(data));
		if (n == NO_CONNECTOR) {
			return -1;
		}
		if (n >= 0) {
			names[count] = RESET_MAKES[i].name;
			present[count++] = &RESET_MAKES[i];
		}
	}
	if (count == 0) {
		message(b, 0, "Oil service reset", "No service module of a make answered.");
		return 1;
	}
	for (;;) {
		int which = menu_of(b, PAGE_RESET_CARICON_MENU, "Oil service reset", names, count);
		if (which == ANSWER_BACK || oil_reset(b, present[which]) == NO_CONNECTOR) {
			return 0;
		}
	}
}

static int bridge(JNIEnv *env, Bridge *b, const char *cls) {
	b->env = env;
	b->cls = (*env)->FindClass(env, cls);
	return b->cls == NULL ? (call_failed(env), -1) : 0;
}

/* ---- natives ---- */

JNIEXPORT jint JNICALL Java_com_mibevik_expedition_ndk_StdJni_setStateCode(JNIEnv *env, jobject self, jint code) {
	state_code = code;
	return 0;
}

JNIEXPORT jint JNICALL Java_com_mibevik_expedition_ndk_StdJni_setCallbackEnv(JNIEnv *env, jobject self, jstring cls) {
	const char *name = (*env)->GetStringUTFChars(env, cls, NULL);
	snprintf(callback_class, sizeof(callback_class), "%s", name);
	(*env)->ReleaseStringUTFChars(env, cls, name);
	return 0;
}

/* Runs a diagnosis: the systems that answer make the first menu (the makes, for a reset
 * software). Without a connector it returns -1 at once; 1 when none answered, 0 after the user
 * left the first menu. */
JNIEXPORT jint JNICALL Java_com_mibevik_expedition_ndk_DynamicDepot_DiagnoseMain(JNIEnv *env, jobject self) {
	Bridge b;
	const System *present[SYSTEM_COUNT];
	const char *names[SYSTEM_COUNT];
	int count = 0;
	page_id = 0;
	if (bridge(env, &b, callback_class) != 0) {
		return -1;
	}
	if (is_reset_software(env)) {
		return reset_main(&b);
	}
	for (int i = 0; i < SYSTEM_COUNT; i++) {
		unsigned char data[16];
		int n = ecu(&b, SYSTEMS[i].addr, 0x3e, NULL, 0, data, sizeof(data));
		if (n == NO_CONNECTOR) {
			return -1;
		}
		if (i == 0) {
			no_wait(&b, "DEMO", "Searching the vehicle's systems...");
		}
		if (n >= 0) {
			names[count] = SYSTEMS[i].name;
			present[count++] = &SYSTEMS[i];
		}
	}
	if (count == 0) {
		message(&b, 0, "DEMO", "No system of the vehicle answered.");
		return 1;
	}
	for (;;) {
		int which = menu(&b, "DEMO", names, count);
		if (which == ANSWER_BACK || run_system(&b, present[which]) == NO_CONNECTOR) {
			return 0;
		}
	}
}

static jint read_vin(JNIEnv *env, const char *cls) {
	Bridge b;
	unsigned char data[64];
	unsigned char param = 0x02;
	if (bridge(env, &b, cls) != 0) {
		return -1;
	}
	int n = ecu(&b, 0x10, 0x09, &param, 1, data, sizeof(data) - 1);
	if (n < 3 || data[0] != 0x02) {
		return -1;
	}
	data[n] = 0;
	jclass constants = (*env)->FindClass(env, "com/renvenix/diagnosemodule/utils/DiagnoseConstants");
	if (constants == NULL) {
		call_failed(env);
		return -1;
	}
	jfieldID f = (*env)->GetStaticFieldID(env, constants, "VIN_CODE", "Ljava/lang/String;");
	jstring vin = (*env)->NewStringUTF(env, (const char *) data + 2);
	(*env)->SetStaticObjectField(env, constants, f, vin);
	(*env)->DeleteLocalRef(env, vin);
	return call_failed(env) ? -1 : 0;
}

/* The vehicle software of a VIN, from its manufacturer code (first three characters). */
static jstring search_by_vin(JNIEnv *env, jstring vin) {
	static const struct {
		const char *wmi;
		const char *soft;
	} MAKERS[] = { { "WDB", "BENZ" }, { "WBA", "BMW" }, { "WVW", "VW" }, { "1FA", "FORD" },
		{ "JTD", "TOYOTA" }, { "KMH", "HYUNDAI" }, { "LSV", "SVW" } };
	const char *text = vin == NULL ? "" : (*env)->GetStringUTFChars(env, vin, NULL);
	const char *soft = strlen(text) == 17 ? "DEMO" : "";
	for (size_t i = 0; *soft && i < sizeof(MAKERS) / sizeof(MAKERS[0]); i++) {
		if (strncmp(text, MAKERS[i].wmi, 3) == 0) {
			soft = MAKERS[i].soft;
		}
	}
	if (vin != NULL) {
		(*env)->ReleaseStringUTFChars(env, vin, text);
	}
	return (*env)->NewStringUTF(env, soft);
}

JNIEXPORT jint JNICALL Java_com_mibevik_expedition_ndk_DynamicDepot_OBDReadVIN(JNIEnv *env, jobject self) {
	return read_vin(env, callback_class);
}

JNIEXPORT jstring JNICALL Java_com_mibevik_expedition_ndk_DynamicDepot_AutoSearchVehByVIN(JNIEnv *env, jobject self,
		jstring vin, jint type) {
	return search_by_vin(env, vin);
}

/* The VIN library calls back CToJava2. */
JNIEXPORT jint JNICALL Java_com_mibevik_expedition_ndk_VINDynamicDepot_OBDReadVIN(JNIEnv *env, jobject self) {
	return read_vin(env, "com/mibevik/expedition/cto/CToJava2");
}

JNIEXPORT jstring JNICALL Java_com_mibevik_expedition_ndk_VINDynamicDepot_AutoSearchVehByVIN(JNIEnv *env, jobject self,
		jstring vin, jint type) {
	return search_by_vin(env, vin);
}

/* Reads the VIN and gives 0 when a vehicle software fits it, -1 otherwise. */
JNIEXPORT jint JNICALL Java_com_mibevik_expedition_ndk_VINDynamicDepot_VINDiagnoseMain(JNIEnv *env, jobject self) {
	if (read_vin(env, "com/mibevik/expedition/cto/CToJava2") != 0) {
		return -1;
	}
	jclass constants = (*env)->FindClass(env, "com/renvenix/diagnosemodule/utils/DiagnoseConstants");
	jfieldID f = (*env)->GetStaticFieldID(env, constants, "VIN_CODE", "Ljava/lang/String;");
	jstring vin = (jstring) (*env)->GetStaticObjectField(env, constants, f);
	jstring soft = search_by_vin(env, vin);
	jsize found = (*env)->GetStringLength(env, soft);
	return found > 0 ? 0 : -1;
}
