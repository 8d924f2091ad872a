/*
 * A read-only content provider that answers four URI shapes: metadata for all packs, metadata for
 * one pack, the sticker rows of a pack, and an image file in a pack's folder. Every query reads
 * the pack.json files that StickerPackUploader wrote under files/sticker_packs, so nothing is
 * cached between calls. Rows are built in MatrixCursors, files are opened read-only, and insert,
 * delete and update throw.
 */
package com.app.statusdownloaderandwhatsappcleaner.StickerSaver;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.gson.Gson;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Serves the saved sticker packs to WhatsApp through its sticker contract: metadata of all packs
 * or one, the stickers of a pack, and the image files.
 */
public class MyOwnStickerMackerContentProvider extends ContentProvider {
    /**
     * Every pattern added in onCreate uses this authority, so a URI with any other authority never
     * matches.
     */
    static final String AUTHORITY = "com.backsinfotech.statusdownloderpluscleaner.MyOwnStickerMackerContentProvider";
    /**
     * The codes the matcher returns. A URI that fits no pattern yields NO_MATCH.
     */
    private static final int METADATA = 1, METADATA_SINGLE_PACK = 2, STICKERS = 3, STICKERS_ASSET = 4;
    /**
     * The order of these columns must match the order of the values in each metadata row added in
     * query.
     */
    private static final String[] METADATA_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name",
            "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
            "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"};
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public boolean onCreate() {
        // "*" matches exactly one path segment. So "metadata/x/y" matches nothing, and an asset
        // URI needs exactly two segments after stickers_asset.
        matcher.addURI(AUTHORITY, "metadata", METADATA);
        matcher.addURI(AUTHORITY, "metadata/*", METADATA_SINGLE_PACK);
        matcher.addURI(AUTHORITY, "stickers/*", STICKERS);
        matcher.addURI(AUTHORITY, "stickers_asset/*/*", STICKERS_ASSET);
        // Returning true reports that the provider loaded.
        return true;
    }

    /**
     * Reads the packs that StickerPackUploader wrote: all of them, or the one with the identifier.
     */
    private ArrayList<StickerPack> readPacks(String identifier) {
        ArrayList<StickerPack> packs = new ArrayList<>();
        // listFiles gives null when the sticker_packs folder does not exist yet. That case loops
        // over an empty array and returns an empty list.
        File[] folders = new File(getContext().getFilesDir(), "sticker_packs").listFiles();
        for (File folder : folders == null ? new File[0] : folders) {
            File json = new File(folder, StickerPackUploader.PACK_FILE);
            // A folder without pack.json is skipped. With an identifier, only the folder of
            // exactly that name is read, so at most one pack comes back.
            if ((identifier == null || folder.getName().equals(identifier)) && json.exists()) {
                try {
                    // A file that cannot be read is printed and skipped, so the other packs are
                    // still returned.
                    packs.add(new Gson().fromJson(FileUtils.readFileToString(json, StandardCharsets.UTF_8), StickerPack.class));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return packs;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = matcher.match(uri);
        // Lists the stickers of the named pack. An unknown identifier gives a cursor with its
        // columns and no rows.
        if (match == STICKERS) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            for (StickerPack pack : readPacks(uri.getLastPathSegment())) {
                for (StickerPack.Sticker sticker : pack.stickers) {
                    cursor.addRow(new Object[]{sticker.fileName, sticker.emoji});
                }
            }
            return cursor;
        }
        // Any other matched or unmatched URI is rejected here, including an asset URI, since asset
        // URIs are served by openAssetFile.
        if (match != METADATA && match != METADATA_SINGLE_PACK) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        MatrixCursor cursor = new MatrixCursor(METADATA_COLUMNS);
        // A null identifier reads every pack; metadata/x reads only pack x.
        for (StickerPack pack : readPacks(match == METADATA ? null : uri.getLastPathSegment())) {
            // The fixed values are an empty iOS link, image data version "1", and 0 for both the
            // no-cache and animated flags.
            cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageFile,
                    pack.playStoreLink, "", pack.publisherEmail, pack.publisherWebsite, pack.privacyPolicyWebsite,
                    pack.licenseAgreementWebsite, "1", 0, 0});
        }
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        if (matcher.match(uri) != STICKERS_ASSET) {
            throw new FileNotFoundException(uri.toString());
        }
        // Only the file's own name counts, so a name cannot reach outside the pack's folder.
        String fileName = new File(uri.getLastPathSegment()).getName();
        // The segment at index 1 is the pack identifier. For stickers_asset/p1/a.webp it is p1,
        // and the file is a.webp in p1's folder.
        File file = new File(StickerPack.folder(getContext(), uri.getPathSegments().get(1)), fileName);
        // Serves the whole file from offset 0 with unknown length. If the file is missing, open
        // throws FileNotFoundException.
        return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0,
                AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    @Override
    public String getType(Uri uri) {
        // Lists of rows get a dir type; a single pack's metadata gets an item type.
        switch (matcher.match(uri)) {
            case METADATA:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".metadata";
            case METADATA_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata";
            case STICKERS:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".stickers";
            case STICKERS_ASSET:
                // Any asset name that does not end in .png is reported as WebP.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                // Unmatched URIs have no type.
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Callers cannot change packs through this provider.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
