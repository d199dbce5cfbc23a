package com.fenrora.yy.resources;

/**
 * auto generate resources id
 */
public final class R {
	private R() {
	}

	public static final class drawable {

		public static final int qk_game_load01 = 0x7f020004;
		public static final int qk_game_load02 = 0x7f020005;
		public static final int qk_game_load03 = 0x7f020006;
		public static final int qk_game_load04 = 0x7f020007;
		public static final int qk_game_load05 = 0x7f020008;
		public static final int qk_game_load06 = 0x7f020009;
		public static final int qk_game_load07 = 0x7f02000a;
		public static final int qk_game_load08 = 0x7f02000b;
		public static final int qk_game_loadbg = 0x7f02000c;
		public static final int qk_game_loading = 0x7f02000d;

		private drawable() {
		}
	}

	public static final class id {

		public static final int qk_img_loading = 0x7f030041;

		private id() {
		}
	}

	public static final class layout {

		public static final int qk_game_view_loading = 0x7f040004;

		private layout() {
		}
	}

	public static final class style {

		public static final int qk_game_style_loading = 0x7f08000c;

		private style() {
		}
	}

	public static final class xml {
		public static final int filepaths = 0x7f0a0000;

		private xml() {
		}
	}

}
