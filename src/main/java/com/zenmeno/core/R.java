package com.zenmeno.core;

public final class R {
	public static final class drawable {
		public static final int ic_launcher = 0x7f0201bd;
		public static final int info = 0x7f0202bb;
		public static final int infoicon = 0x7f0202bc;
	}
	public static final class id {
		public static final int ProductListView = 0x7f0d0414;
		public static final int toast_message = 0x7f0d035b;
	}
	public static final class layout {
		public static final int layout_toast = 0x7f0300e3;
		public static final int remote_service_binding = 0x7f030115;
	}
	public static final class string {
		public static final int print_jam = 0x7f070043;
		public static final int print_launch = 0x7f0700b9;
		public static final int print_success = 0x7f070042;
		public static final int print_will_nopaper = 0x7f070044;
		public static final int print_no_paper = 0x7f070045;
		public static final int print_head_overheating = 0x7f070047;
		public static final int print_connect_printer = 0x7f070048;
		public static final int crash_hint = 0x7f0700bc;
		public static final int print_actuator_fault = 0x7f0700bb;
		public static final int print_not_support_oldpdf_file = 0x7f0700bd;
		public static final int print_automobile_fault_diagnosis_test_report = 0x7f0700ba;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f0a0005;
		public static final int AppTheme = 0x7f0a0006;
	}
}
