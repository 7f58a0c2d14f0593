/*
 * Loads the sound board model from a raw resource once and keeps favorites as a list of item index
 * strings persisted through UserManager. A matching list of SoundBoardItems is resolved from those
 * indexes. getSoundBoardModel must run first, because it fills data, favoritesOld and
 * soundboardFavoriteIndexes, which the other methods dereference. On first load it runs
 * replaceFavorites, which migrates filename-based favorites to indexes; two UserManager flags make
 * each migration pass run only once. Adding or removing a favorite saves the indexes immediately
 * and rebuilds the item list.
 */
package com.evtetec.starwarshub_goo.feeds;

import android.content.Context;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.ResourceUtils;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.di.ActivityScope;
import com.evtetec.starwarshub_goo.model.SoundBoardItem;
import com.evtetec.starwarshub_goo.model.SoundBoardModel;
import com.evtetec.starwarshub_goo.model.SoundBoardReplacementModel2;
import com.evtetec.starwarshub_goo.model.SoundBoardReplacementsModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * Manages which sounds are Favorited.
 * 1. Concerned with updating the alphabetical "quotes" and "sound fx" lists: Add/remove
 * 2. Responsible for regenerating the "favorites" playlist from an array of indexes and back.
 * 3. Responsible for applying any replacements to the favorites list.
 */
@ActivityScope
public class SoundBoardService {

    private UserManager userManager;
    /**
     * Cached model. Once it is non-null, later calls skip both the resource read and the favorites
     * sync below.
     */
    private SoundBoardModel data;

    /**
     * NOTE: Many methods will -not- work until this is first used.
     */
    public SoundBoardModel getSoundBoardModel(Context context) {
        if (data != null) {
            return data;
        }

        try {
            data = ResourceUtils.getRawResource(R.raw.sound_board_data_2, SoundBoardModel.class, context);
            data.sortAlphabetically();
            data.injectIsQuotes();

            // Sync migrated favorites.
            SoundBoardItem[] favoritesOldArray = userManager.getFavoriteSoundsOld();
            // A null from UserManager is treated as no favorites, so the lists built here are
            // never null after a successful load.
            if (favoritesOldArray == null) {
                favoritesOldArray = new SoundBoardItem[0];
            }
            favoritesOld = new ArrayList<>(Arrays.asList(favoritesOldArray));
            // Sync current favorites.
            String[] favoriteIndexes = userManager.getFavoriteSoundBoardIndexes();
            if (favoriteIndexes == null) {
                favoriteIndexes = new String[0];
            }
            soundboardFavoriteIndexes = new ArrayList<>(Arrays.asList(favoriteIndexes));

            // Once the second migration flag is set, replaceFavorites is skipped entirely,
            // including its clearing of the stored old favorites.
            if (!userManager.favoriteSoundsAlreadyUpdated2()) {
                replaceFavorites(context);
            }

            return data;

        } catch (IOException e) {
            e.printStackTrace();
            // data stays null, so the next call retries the load. The favorites lists may still be
            // null, though, and methods that use them will fail.
            return null;
        }
    }

    @Inject
    public SoundBoardService(UserManager userManager) {
        this.userManager = userManager;
    }

    //------------------------------------------------------------------
    // Parallel Array Matching favoriteSoundBoardIndexes
    //------------------------------------------------------------------

    private ArrayList<SoundBoardItem> soundboardParallelArray;

    public ArrayList<SoundBoardItem> soundListParallelMatchingIndexList() {
        // The same ArrayList instance is refilled on each call, so a caller holding an earlier
        // result sees it change in place.
        soundboardParallelArray = generateSoundListFromIndexList(soundboardParallelArray);
        return soundboardParallelArray;
    }

    // NOTE: Call this when adding/removing a sound.
    private void updateSoundboardParallelArray() {
        soundListParallelMatchingIndexList();
    }

    /**
     * @param oldArray the ArrayList to re-fill or allocate.
     * @return Generates the favoritesSoundList from favoritesIndexList.
     */
    private ArrayList<SoundBoardItem> generateSoundListFromIndexList(ArrayList<SoundBoardItem> oldArray) {
        ArrayList<SoundBoardItem> newArray;

        if (oldArray == null) {
            newArray = new ArrayList<>();
        } else {
            newArray = oldArray;
        }

        // Clearing is needed because the list passed in may be reused, and it may still hold stale
        // items.
        newArray.clear();
        for (String index : soundboardFavoriteIndexes) {
            SoundBoardItem newItem = getSoundBoardItemFromIndex(index);
            // Indexes with no matching item are left out of this list but kept in the stored index
            // list.
            if (newItem != null) {
                newArray.add(newItem);
            }
        }

        return newArray;
    }

    private void saveFavoriteIndexes() {
        String[] indexes = new String[soundboardFavoriteIndexes.size()];
        indexes = soundboardFavoriteIndexes.toArray(indexes);
        userManager.setFavoriteSoundBoardIndexes(indexes);
    }

    // Linear search through the quotes, then the sound effects.
    private SoundBoardItem getSoundBoardItemFromIndex(String index) {
        // Quotes are searched before sound effects, so an index present in both resolves to the
        // quote.
        for (SoundBoardItem item : data.classic_quotes) {
            if (item.index.equals(index)) {
                return item;
            }
        }

        for (SoundBoardItem item : data.sound_fx) {
            if (item.index.equals(index)) {
                return item;
            }
        }

        // Not found.
        return null;
    }


    //------------------------------------------------------------------
    // Favorite Sounds "Old" version.
    //------------------------------------------------------------------

    /**
     * Applies each bundled replacement list to the favorites once.
     * @return the number of swaps from the last replacement pass that ran.
     */
    public int replaceFavorites(Context context) {
        int totalSwaps = 0;
        // The first pass applies filename-to-item swaps to the in-memory favoritesOld list only;
        // nothing here writes the indexes.
        if (!userManager.favoriteSoundsAlreadyUpdated1()) {

        try {
            SoundBoardReplacementsModel replacements =
                    ResourceUtils.getRawResource(R.raw.sound_board_replacements, SoundBoardReplacementsModel.class, context);
            // Key: old   Value: new.
            if (replacements.oldItems != null && replacements.newItems != null && replacements.oldItems.length == replacements.newItems.length) {
                for (int i = 0; i < replacements.oldItems.length; i++) {
                    if (replaceFavoriteOld(replacements.oldItems[i], replacements.newItems[i])) {
                        totalSwaps++;
                    }
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }

            // Both flags are set even after an IOException, so a failed read is not retried.
            userManager.setBoolean("SoundBoardFavoritesUpdated", true);
            userManager.setFavoriteSoundsAlreadyUpdated1(true);


        } // END if (!userManager.favoriteSoundsAlreadyUpdated1())

        if (!userManager.favoriteSoundsAlreadyUpdated2()) {
            // The count is reset, so when the second pass runs, the return value counts only its
            // swaps. For example, 3 swaps in pass one followed by 1 in pass two returns 1.
            totalSwaps = 0;
            try {
                SoundBoardReplacementModel2 replacements =
                        ResourceUtils.getRawResource(R.raw.sound_board_replacements2, SoundBoardReplacementModel2.class, context);
                if (replacements.swaps != null) {
                    for (int i = 0; i < replacements.swaps.length; i++) {
                        SoundBoardReplacementModel2.ReplacementEntry entry = replacements.swaps[i];
                        if (entry != null && entry.previous != null && entry.next != null) {
                            if (substituteFavorite(entry.previous, entry.next)) {
                                totalSwaps += 1;
                            }
                        }
                    }
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            // Indexes are written only when at least one index was actually added.
            if (totalSwaps > 0) {
                saveFavoriteIndexes();
            }

            userManager.setFavoriteSoundsAlreadyUpdated2(true);
        } // END if (!userManager.favoriteSoundsAlreadyUpdated2())
 
        // Stored old favorites are replaced with an empty array on every call, even when both
        // passes were skipped.
        userManager.setFavoriteSoundsOld(new SoundBoardItem[0]);

        return totalSwaps;
    }
    /**
     * Items loaded from the older favorites storage, matched by file name during migration.
     */
    private ArrayList<SoundBoardItem> favoritesOld;
    /**
     * The stored favorites, kept in insertion order. The add path checks for an existing entry
     * before adding, so it adds no duplicates.
     */
    private ArrayList<String> soundboardFavoriteIndexes;
    /**
     *
     * @param oldBadItem   The old favorite to remove.
     * @param newGoodItem  The index to add to the favorites in its place.
     * @return             True if the index was added to the favorites.
     */
    public boolean substituteFavorite(SoundBoardReplacementModel2.ReplacementPrevious oldBadItem, String newGoodItem) {
        boolean removedAnItem = false;
        // The old entry is removed when it is found, so the same entry cannot produce a second
        // swap.
        SoundBoardItem foundItem = getFavoriteOldWithFilename(oldBadItem.file);
        if (foundItem != null) {
            favoritesOld.remove(foundItem);
            removedAnItem = true;
        }

        if (removedAnItem) {
            // Add the new item the old, bad item should have specified.
            // First make sure we don't end up with two.
            if (!soundboardFavoriteIndexes.contains(newGoodItem)) {
                SoundBoardItem certainlyNew = getSoundBoardItemFromIndex(newGoodItem);
                if (certainlyNew != null) {
                    soundboardFavoriteIndexes.add(newGoodItem);
                    return true;
                }
            }
        }

        return false;
    }

    public boolean replaceFavoriteOld(SoundBoardItem oldItem, SoundBoardItem newItem) {
        boolean replaced = false;

        // Returns equality as per filename.
        SoundBoardItem exactMatch = getFavoriteOldWithFilename(oldItem.file);
        if (exactMatch != null) {
            favoritesOld.remove(exactMatch);

            // The old entry is removed regardless, but newItem is added only if no remaining entry
            // has its file name. If one does, the result is false.
            if (getFavoriteOldWithFilename(newItem.file) == null) {
                favoritesOld.add(newItem);
                replaced = true;
            }
        }

        return replaced;
    }

    private SoundBoardItem getFavoriteOldWithFilename(String filename) {
        for (SoundBoardItem item : favoritesOld) {
            // Returns the first entry whose file name matches.
            if (item.file.equals(filename)) {
                return item;
            }
        }
        return null;
    }


    //------------------------------------------------------------------
    // Favorite Sounds
    //------------------------------------------------------------------

    public boolean isFavoriteSoundsEmpty() {
        // Requires getSoundBoardModel to have loaded the list, since the field is null until then.
        return soundboardFavoriteIndexes.isEmpty();
    }

    public boolean addFavoriteSound(SoundBoardItem newFavoriteItem) {
        boolean added = false;
        if (newFavoriteItem != null && !favoriteSoundsContains(newFavoriteItem)) {
            if (newFavoriteItem.index != null) {
                soundboardFavoriteIndexes.add(newFavoriteItem.index);
                saveFavoriteIndexes();
                updateSoundboardParallelArray();
                added = true;
            }
        }
        return added;
    }

    public boolean removeFavoriteSound(SoundBoardItem oldFavoriteItem) {
        boolean removed = false;
        if (oldFavoriteItem != null && favoriteSoundsContains(oldFavoriteItem)) {
                if (oldFavoriteItem.index != null) {
                    // ArrayList.remove(Object) removes only the first equal string.
                    soundboardFavoriteIndexes.remove(oldFavoriteItem.index);
                    saveFavoriteIndexes();
                    updateSoundboardParallelArray();
                    removed = true;
                }

        }
        return removed;
    }

    public boolean favoriteSoundsContains(SoundBoardItem item) {
        boolean contains = false;
        if (item != null) {
            // Compares by index.
            String possibleIndex = item.index;
            for (String index : soundboardFavoriteIndexes) {
                // A null possibleIndex never matches, because String.equals(null) returns false.
                if (index.equals(possibleIndex)) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

}
