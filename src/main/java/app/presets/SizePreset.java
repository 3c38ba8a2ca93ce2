package app.presets;

import com.facebook.b0_2;
import com.google.android.gms.internal.ads.qo0;

/**
 * Immutable size preset. totalSize is computed once in the constructor from dataConfig, so the
 * table entries below never change after class load.
 */
public final class SizePreset {
	public final qo0 dataConfig;
	public final int height;
	public final int index;
	public final int innerHeight;
	public final int innerWidth;
	public final int totalSize;
	public final int width;

	/**
	 * Indices run 1 to 30 in array order, so presets[i].index == i + 1. Entries 1–24 are square;
	 * 25–30 have width != height. Entry 24 alone uses the qo0 constructor taking two b0_2 values.
	 */
	public static final SizePreset[] presets = {
			new SizePreset(1, 10, 10, 8, 8, new qo0(5, new b0_2(1, 3), 0)),
			new SizePreset(2, 12, 12, 10, 10, new qo0(7, new b0_2(1, 5), 0)),
			new SizePreset(3, 14, 14, 12, 12, new qo0(10, new b0_2(1, 8), 0)),
			new SizePreset(4, 16, 16, 14, 14, new qo0(12, new b0_2(1, 12), 0)),
			new SizePreset(5, 18, 18, 16, 16, new qo0(14, new b0_2(1, 18), 0)),
			new SizePreset(6, 20, 20, 18, 18, new qo0(18, new b0_2(1, 22), 0)),
			new SizePreset(7, 22, 22, 20, 20, new qo0(20, new b0_2(1, 30), 0)),
			new SizePreset(8, 24, 24, 22, 22, new qo0(24, new b0_2(1, 36), 0)),
			new SizePreset(9, 26, 26, 24, 24, new qo0(28, new b0_2(1, 44), 0)),
			new SizePreset(10, 32, 32, 14, 14, new qo0(36, new b0_2(1, 62), 0)),
			new SizePreset(11, 36, 36, 16, 16, new qo0(42, new b0_2(1, 86), 0)),
			new SizePreset(12, 40, 40, 18, 18, new qo0(48, new b0_2(1, 114), 0)),
			new SizePreset(13, 44, 44, 20, 20, new qo0(56, new b0_2(1, 144), 0)),
			new SizePreset(14, 48, 48, 22, 22, new qo0(68, new b0_2(1, 174), 0)),
			new SizePreset(15, 52, 52, 24, 24, new qo0(42, new b0_2(2, 102), 0)),
			new SizePreset(16, 64, 64, 14, 14, new qo0(56, new b0_2(2, 140), 0)),
			new SizePreset(17, 72, 72, 16, 16, new qo0(36, new b0_2(4, 92), 0)),
			new SizePreset(18, 80, 80, 18, 18, new qo0(48, new b0_2(4, 114), 0)),
			new SizePreset(19, 88, 88, 20, 20, new qo0(56, new b0_2(4, 144), 0)),
			new SizePreset(20, 96, 96, 22, 22, new qo0(68, new b0_2(4, 174), 0)),
			new SizePreset(21, 104, 104, 24, 24, new qo0(56, new b0_2(6, 136), 0)),
			new SizePreset(22, 120, 120, 18, 18, new qo0(68, new b0_2(6, 175), 0)),
			new SizePreset(23, 132, 132, 20, 20, new qo0(62, new b0_2(8, 163), 0)),
			new SizePreset(24, 144, 144, 22, 22, new qo0(new b0_2(8, 156), new b0_2(2, 155))),

			new SizePreset(25, 8, 18, 6, 16, new qo0(7, new b0_2(1, 5), 0)),
			new SizePreset(26, 8, 32, 6, 14, new qo0(11, new b0_2(1, 10), 0)),
			new SizePreset(27, 12, 26, 10, 24, new qo0(14, new b0_2(1, 16), 0)),
			new SizePreset(28, 12, 36, 10, 16, new qo0(18, new b0_2(1, 22), 0)),
			new SizePreset(29, 16, 36, 14, 16, new qo0(24, new b0_2(1, 32), 0)),
			new SizePreset(30, 16, 48, 14, 22, new qo0(28, new b0_2(1, 49), 0)),
	};

	public SizePreset(int index, int width, int height, int innerWidth, int innerHeight, qo0 data) {
		this.index = index;
		this.width = width;
		this.height = height;
		this.innerWidth = innerWidth;
		this.innerHeight = innerHeight;
		this.dataConfig = data;

		// totalSize sums (b() + K) * a() over every b0_2 in dataConfig.L, with the same K added to
		// each entry's b().
		int size = 0;
		int eccSize = dataConfig.K;
		// Throws ClassCastException here if dataConfig.L is not a b0_2 array.
		for (b0_2 qb : (b0_2[]) dataConfig.L) {
			size += (qb.b() + eccSize) * qb.a();
		}
		this.totalSize = size;
	}

	@Override
	public final String toString() {
		// Prints only the index, so presets with equal index print the same.
		return String.valueOf(index);
	}
}
