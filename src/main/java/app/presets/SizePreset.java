/*
 * Holds a fixed table of 30 symbol size presets, each pairing outer and inner dimensions with an
 * error-correction block layout from the zxing Data Matrix decoder package. The constructor copies
 * the given values and derives totalSize from the block layout alone, so width, height and the
 * inner sizes never affect it. Callers pick a preset from the static array, whose position i holds
 * index i + 1, and toString prints only that index.
 */
package app.presets;

import com.google.zxing.datamatrix.decoder.ECB;
import com.google.zxing.datamatrix.decoder.ECBlocks;

public final class SizePreset {
	public final ECBlocks dataConfig;
	public final int height;
	/**
	 * One-based position in presets; toString returns it as text, so preset 24 prints as "24".
	 */
	public final int index;
	public final int innerHeight;
	public final int innerWidth;
	/**
	 * Not a constructor argument; it is computed from dataConfig when the preset is built.
	 */
	public final int totalSize;
	public final int width;

	/**
	 * Indices run 1 to 30 in array order, so presets[i].index == i + 1. Entries 1–24 are square;
	 * 25–30 have width != height. Entry 24 alone uses the ECBlocks constructor taking two ECB values.
	 */
	public static final SizePreset[] presets = {
			new SizePreset(1, 10, 10, 8, 8, new ECBlocks(5, new ECB(1, 3), 0)),
			new SizePreset(2, 12, 12, 10, 10, new ECBlocks(7, new ECB(1, 5), 0)),
			new SizePreset(3, 14, 14, 12, 12, new ECBlocks(10, new ECB(1, 8), 0)),
			new SizePreset(4, 16, 16, 14, 14, new ECBlocks(12, new ECB(1, 12), 0)),
			new SizePreset(5, 18, 18, 16, 16, new ECBlocks(14, new ECB(1, 18), 0)),
			new SizePreset(6, 20, 20, 18, 18, new ECBlocks(18, new ECB(1, 22), 0)),
			new SizePreset(7, 22, 22, 20, 20, new ECBlocks(20, new ECB(1, 30), 0)),
			new SizePreset(8, 24, 24, 22, 22, new ECBlocks(24, new ECB(1, 36), 0)),
			new SizePreset(9, 26, 26, 24, 24, new ECBlocks(28, new ECB(1, 44), 0)),
			new SizePreset(10, 32, 32, 14, 14, new ECBlocks(36, new ECB(1, 62), 0)),
			new SizePreset(11, 36, 36, 16, 16, new ECBlocks(42, new ECB(1, 86), 0)),
			new SizePreset(12, 40, 40, 18, 18, new ECBlocks(48, new ECB(1, 114), 0)),
			new SizePreset(13, 44, 44, 20, 20, new ECBlocks(56, new ECB(1, 144), 0)),
			new SizePreset(14, 48, 48, 22, 22, new ECBlocks(68, new ECB(1, 174), 0)),
			new SizePreset(15, 52, 52, 24, 24, new ECBlocks(42, new ECB(2, 102), 0)),
			new SizePreset(16, 64, 64, 14, 14, new ECBlocks(56, new ECB(2, 140), 0)),
			new SizePreset(17, 72, 72, 16, 16, new ECBlocks(36, new ECB(4, 92), 0)),
			new SizePreset(18, 80, 80, 18, 18, new ECBlocks(48, new ECB(4, 114), 0)),
			new SizePreset(19, 88, 88, 20, 20, new ECBlocks(56, new ECB(4, 144), 0)),
			new SizePreset(20, 96, 96, 22, 22, new ECBlocks(68, new ECB(4, 174), 0)),
			new SizePreset(21, 104, 104, 24, 24, new ECBlocks(56, new ECB(6, 136), 0)),
			new SizePreset(22, 120, 120, 18, 18, new ECBlocks(68, new ECB(6, 175), 0)),
			new SizePreset(23, 132, 132, 20, 20, new ECBlocks(62, new ECB(8, 163), 0)),
			new SizePreset(24, 144, 144, 22, 22, new ECBlocks(new ECB(8, 156), new ECB(2, 155))),

			new SizePreset(25, 8, 18, 6, 16, new ECBlocks(7, new ECB(1, 5), 0)),
			new SizePreset(26, 8, 32, 6, 14, new ECBlocks(11, new ECB(1, 10), 0)),
			new SizePreset(27, 12, 26, 10, 24, new ECBlocks(14, new ECB(1, 16), 0)),
			new SizePreset(28, 12, 36, 10, 16, new ECBlocks(18, new ECB(1, 22), 0)),
			new SizePreset(29, 16, 36, 14, 16, new ECBlocks(24, new ECB(1, 32), 0)),
			new SizePreset(30, 16, 48, 14, 22, new ECBlocks(28, new ECB(1, 49), 0)),
	};

	/**
	 * Arguments come as width then height, so entry 25 is 8 wide and 18 high; none is
	 * range-checked, and data must not be null because its fields are read at once.
	 */
	public SizePreset(int index, int width, int height, int innerWidth, int innerHeight, ECBlocks data) {
		this.index = index;
		this.width = width;
		this.height = height;
		this.innerWidth = innerWidth;
		this.innerHeight = innerHeight;
		this.dataConfig = data;

		// totalSize sums (getDataCodewords() + ecCodewords) * getCount() over every ECB in
		// dataConfig.ecBlocks, with the same ecCodewords added to each entry's getDataCodewords().
		int size = 0;
		int eccSize = dataConfig.ecCodewords;
		// Throws ClassCastException here if dataConfig.ecBlocks is not an ECB array.
		for (ECB qb : (ECB[]) dataConfig.ecBlocks) {
			// An ECB with getCount() 2 and getDataCodewords() 102, under an ecCodewords of 42,
			// adds (102 + 42) × 2 = 288; a two-ECB layout adds one such term per ECB.
			size += (qb.getDataCodewords() + eccSize) * qb.getCount();
		}
		this.totalSize = size;
	}

	@Override
	public final String toString() {
		// Returns only the index, so two presets with equal indices but different data print the
		// same.
		return String.valueOf(index);
	}
}
