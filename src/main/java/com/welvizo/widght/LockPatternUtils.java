package com.welvizo.widght;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.hash.Hashing;
import com.welvizo.app.content.HashStorage;

import java.util.List;

/**
 * Keeps the gesture lock pattern, only as a hash, in its own ".lock_pattern" HashStorage file.
 */
public class LockPatternUtils {

    private static final String KEY_PATTERN = "pattern";

    private static final String FILE_NAME = ".lock_pattern";

    private HashStorage mHashStorage;

    public LockPatternUtils(Context context) {
        mHashStorage = new HashStorage(context, FILE_NAME);
    }

    public boolean savedPatternExists() {
        return !TextUtils.isEmpty(mHashStorage.getString(KEY_PATTERN));
    }

    public void saveLockPattern(List<LockPatternView.Cell> pattern) {
        mHashStorage.put(KEY_PATTERN, patternToHash(pattern));
    }

    /**
     * False too when no pattern is saved.
     */
    public boolean checkPattern(List<LockPatternView.Cell> pattern) {
        return patternToHash(pattern).equals(mHashStorage.getString(KEY_PATTERN));
    }

    public void clearLock() {
        mHashStorage.clear();
    }

    /**
     * SHA-256, in hex, of the cells' numbers (row * 3 + column) in the order drawn. This is also
     * what goes to the server, so the pattern itself never leaves the phone.
     */
    public static String patternToHash(List<LockPatternView.Cell> pattern) {
        byte[] cells = new byte[pattern.size()];
        for (int i = 0; i < cells.length; i++) {
            LockPatternView.Cell cell = pattern.get(i);
            cells[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        return Hashing.sha256().hashBytes(cells).toString();
    }
}
