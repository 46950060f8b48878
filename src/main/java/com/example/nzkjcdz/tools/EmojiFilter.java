/*
 * Scans text one char at a time and stops at the first emoji-like character. Null or empty input
 * gives false.
 */
package com.example.nzkjcdz.tools;

/**
 * 表情符号检查
 */
public class EmojiFilter {

    /**
     * 含有表情符号(代理对、杂项符号、变体选择符等)时为 true
     */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        for (int i = 0; i < source.length(); i++) {
            if (isEmojiCharacter(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCharacter(char c) {
        // Any surrogate counts, so every character outside the Basic Multilingual Plane is
        // flagged, emoji or not.
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || (c >= 0xFE00 && c <= 0xFE0F)
                || c == 0x200D || c == 0x20E3;
    }
}
