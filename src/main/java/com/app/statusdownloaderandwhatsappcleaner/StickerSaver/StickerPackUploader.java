/*
 * Saves each pack's current state as pack.json in its folder, replacing any earlier file. The
 * provider reads it on its next query.
 */
package com.app.statusdownloaderandwhatsappcleaner.StickerSaver;

import android.content.Context;

import com.google.gson.Gson;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Writes each pack as JSON into its folder, where MyOwnStickerMackerContentProvider reads it.
 */
public class StickerPackUploader {
    static final String PACK_FILE = "pack.json";

    public static void upload(List<StickerPack> packs, Context context) throws IOException {
        for (StickerPack pack : packs) {
            // Gson writes every field, including the sticker list. An IOException stops the loop:
            // earlier packs stay written and later ones are not.
            FileUtils.writeStringToFile(new File(StickerPack.folder(context, pack.identifier), PACK_FILE),
                    new Gson().toJson(pack), StandardCharsets.UTF_8);
        }
    }
}
