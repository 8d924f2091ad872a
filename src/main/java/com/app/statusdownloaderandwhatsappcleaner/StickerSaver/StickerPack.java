/*
 * A sticker pack model. Gson writes its fields to pack.json and the provider reads them back, so
 * the field names are the JSON keys. Building a pack or adding a sticker copies the image from its
 * content URI into files/sticker_packs/<identifier> and stores only the file name.
 */
package com.app.statusdownloaderandwhatsappcleaner.StickerSaver;

import android.content.Context;
import android.net.Uri;

import com.app.statusdownloaderandwhatsappcleaner.AppUtils;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * A sticker pack for WhatsApp. Its tray image and stickers are copied into the pack's own folder,
 * which MyOwnStickerMackerContentProvider serves.
 */
public class StickerPack {
    String identifier;
    String name;
    String publisher;
    String trayImageFile;
    String publisherEmail;
    String publisherWebsite;
    String privacyPolicyWebsite;
    String licenseAgreementWebsite;
    String playStoreLink;
    /**
     * The provider lists stickers in the order of this list.
     */
    ArrayList<Sticker> stickers = new ArrayList<>();

    public StickerPack(String identifier, String name, String publisher, Uri trayImageUri, String publisherEmail,
                       String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite,
                       Context context) throws IOException {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
        // The copy must run after identifier is set, because the target folder is named from it.
        trayImageFile = copy(trayImageUri, context);
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public void setPlayStoreLink(String playStoreLink) {
        this.playStoreLink = playStoreLink;
    }

    /**
     * Copies the sticker into the pack at position index, with a random emoji, which WhatsApp
     * needs for each sticker.
     */
    public void addSticker(Uri uri, Context context, int index) throws IOException {
        // index must be from 0 to the current size, or List.add throws IndexOutOfBoundsException.
        // Later stickers shift up by one.
        stickers.add(index, new Sticker(copy(uri, context), AppUtils.randomEmoji()));
    }

    private String copy(Uri uri, Context context) throws IOException {
        // The copy keeps the last segment of the source URI as its name, so two sources with the
        // same last segment overwrite each other in the folder.
        File file = new File(folder(context, identifier), uri.getLastPathSegment());
        // try-with-resources closes the stream even when the copy fails. The IOException goes to
        // the caller.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Commons IO creates the pack folder if it does not exist yet.
            FileUtils.copyInputStreamToFile(in, file);
        }
        // Only the name is stored; the provider resolves it against the pack folder.
        return file.getName();
    }

    static File folder(Context context, String identifier) {
        // The copy, the uploader and the provider all call this, so all three use the same path.
        return new File(context.getFilesDir(), "sticker_packs/" + identifier);
    }

    /**
     * A static nested class, so Gson can create it without an outer instance.
     */
    static class Sticker {
        String fileName;
        String emoji;

        Sticker(String fileName, String emoji) {
            this.fileName = fileName;
            this.emoji = emoji;
        }
    }
}
