package com.app.statusdownloaderandwhatsappcleaner.StickerSaver;

import java.util.ArrayList;

/**
 * The sticker packs made while the app runs.
 */
public class StickerPackRegistry {
    /**
     * Static and in memory: packs last while the process runs; getAll returns this live list.
     */
    private static final ArrayList<StickerPack> packs = new ArrayList<>();

    public static void add(StickerPack stickerPack) {
        packs.add(stickerPack);
    }

    public static ArrayList<StickerPack> getAll() {
        return packs;
    }
}
