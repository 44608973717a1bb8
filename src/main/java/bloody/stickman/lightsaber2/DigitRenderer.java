/*
 * Each draw method turns the integer into decimal text, shifts the starting x left by about half
 * the run (align 1) or the whole run (align 2), then draws one sprite per character, advancing x
 * by a fixed step for each. It returns the x reached after the last step. The icon variants first
 * draw a prefix icon at the aligned x, then call the matching digit method with align 0 at x plus
 * the icon width. menuAtlas picks between two parallel sprite sets, and row picks the row inside
 * the chosen grid.
 */
package bloody.stickman.lightsaber2;

import bloody.framework.gl.SpriteBatch;

/**
 * Draws numbers one digit at a time from sprite grids indexed [row][digit]. GameState.numberText
 * and digitText are used as scratch and are overwritten on every call.
 */
public class DigitRenderer {
    /**
     * Static and shared by every call. It stays null until setCanvas runs, so any draw before that
     * throws a NullPointerException.
     */
    static SpriteBatch canvas;

    // draw small number with alignment
    static float drawSmallNumber(float x, float y, int n, int align, int row, boolean menuAtlas)
    {
        GameState.numberText = String.valueOf(n);
        // With align 0, x stays the left edge. Example: n=42 with align 2 moves x left by
        // 2*13.3-2.66=23.94.
        switch (align) {
            case 1:
                x -= GameState.numberText.length() * 6.66f - 2.66f;
                break;
            case 2:
                x -= GameState.numberText.length() * 13.3f - 2.66f;
                break;
        }
        for (int i = 0; i < GameState.numberText.length(); i++) {
            GameState.digitText = GameState.numberText.substring(i, i + 1);
            // The +8 is half the 16-unit sprite width. Each character is parsed as a column index
            // 0..9, so n must be non-negative: a '-' would make parseInt throw.
            canvas.drawSprite(x + 16 / 2, y, 16, 16, menuAtlas ? GameAssets.smallDigits[row][Integer.parseInt(GameState.digitText)] : GameAssets.smallDigitsAlt[row][Integer.parseInt(GameState.digitText)]);
            // The 13.3 step is narrower than the 16-unit sprite, so neighbouring digits overlap
            // slightly.
            x += 13.3f;
        }
        // Callers can continue from this x. For example, 42 started at left x=100 returns 126.6.
        return x;
    }

    // set the canvas
    static void setCanvas(SpriteBatch batch) {
        canvas = batch;
    }

    // draw medium-sized number with alignment
    static float drawMediumNumber(float x, float y, int n, int align, int row, boolean menuAtlas) {
        GameState.numberText = String.valueOf(n);
        switch (align) {
            case 1:
                // The medium steps are 10 for half and 20 for whole. Example: n=123 with align 1
                // moves x left by 3*10-4=26.
                x -= GameState.numberText.length() * 10 - 4;
                break;
            case 2:
                x -= GameState.numberText.length() * 20 - 4;
                break;
        }
        for (int i = 0; i < GameState.numberText.length(); i++) {
            GameState.digitText = GameState.numberText.substring(i, i + 1);
            canvas.drawSprite(x + 24 / 2, y, 24, 24, menuAtlas ?
                    GameAssets.mediumDigits[row][Integer
                            .parseInt(GameState.digitText)] : GameAssets.mediumDigitsAlt[row][Integer
                    .parseInt(GameState.digitText)]);
            x += 20;
        }
        return x;
    }

    // medium number with icon prefix
    static float drawMediumIconNumber(float x, float y, int n, int align, int row, boolean menuAtlas)
    {
        GameState.numberText = String.valueOf(n);
        switch (align) {
            case 1:
                // The extra 12, or 24 when right-aligned, is half or all of the 24-wide coin icon,
                // so the icon shifts with the digits.
                x -= GameState.numberText.length() * 10 - 4 + 12;
                break;
            case 2:
                x -= GameState.numberText.length() * 20 - 4 + 24;
                break;
        }
        canvas.drawSprite(x + 24 / 2, y, 24, 24, menuAtlas ?
                GameAssets.coinIcons[row] : GameAssets.coinIconsAlt[row]);
        // Align 0 is passed because the shift was already applied above. The call rewrites
        // numberText with the same text.
        return drawMediumNumber(x + 24, y, n, 0, row, menuAtlas);
    }

    // small number with icon prefix
    static float drawSmallIconNumber(float x, float y, int n, int align, int row, boolean menuAtlas)
    {
        GameState.numberText = String.valueOf(n);
        switch (align) {
            case 1:
                // The extra 12 (or 24 when aligned right) covers the 16-wide icon and the 8-unit
                // gap after it, so icon and digits shift together.
                x -= GameState.numberText.length() * 6.66f - 2.66f + 24 / 2;
                break;
            case 2:
                x -= GameState.numberText.length() * 13.3f - 2.66f + 24;
                break;
        }
        canvas.drawSprite(x + 16 / 2, y, 16, 16, menuAtlas ? GameAssets.smallIcons[row] : GameAssets.smallIconsAlt[row]);
        // The digits start 24 past the icon's left edge, which is 8 beyond its 16-unit width.
        return drawSmallNumber(x + 24, y, n, 0, row, menuAtlas);
    }

    // wider icon number (32x24 icon)
    static float drawWideIconNumber(float x, float y, int n, int align, int row, boolean menuAtlas) {
        GameState.numberText = String.valueOf(n);
        switch (align) {
            case 1:
                // The 16 and 32 are half and all of the 32-wide icon.
                x -= GameState.numberText.length() * 10 - 4 + 16;
                break;
            case 2:
                x -= GameState.numberText.length() * 20 - 4 + 32;
                break;
        }
        canvas.drawSprite(x + 32 / 2, y, 32, 24, menuAtlas ? GameAssets.killIcons[row] : GameAssets.killIconsAlt[row]);
        // Medium digits begin right at the icon's far edge, x+32, with no gap.
        return drawMediumNumber(x + 32, y, n, 0, row, menuAtlas);
    }

    // large icon number (64x48 icon)
    static float drawLargeIconNumber(float x, float y, int n, int align, int row, boolean menuAtlas) {
        GameState.numberText = String.valueOf(n);
        switch (align) {
            case 1:
                // The 32 and 64 are half and all of the 64-wide icon. The digit terms match
                // drawLargeNumber.
                x -= GameState.numberText.length() * 20 - 8 + 32;
                break;
            case 2:
                x -= GameState.numberText.length() * 40 - 8 + 64;
                break;
        }
        canvas.drawSprite(x + 64 / 2, y, 64, 48, menuAtlas ? GameAssets.largeKillIcons[row] : GameAssets.largeKillIconsAlt[row]);
        return drawLargeNumber(x + 64, y, n, 0, row, menuAtlas);
    }

    // large-sized number with alignment
    static float drawLargeNumber(float x, float y, int n, int align, int row, boolean menuAtlas) {
        GameState.numberText = String.valueOf(n);
        switch (align) {
            case 1:
                // Example: a single digit with align 2 moves x left by 40-8=32.
                x -= GameState.numberText.length() * 20 - 8;
                break;
            case 2:
                x -= GameState.numberText.length() * 40 - 8;
                break;
        }
        for (int i = 0; i < GameState.numberText.length(); i++) {
            GameState.digitText = GameState.numberText.substring(i, i + 1);
            canvas.drawSprite(x + 48 / 2, y, 48, 48, menuAtlas ? GameAssets.largeDigits[row][Integer
                    .parseInt(GameState.digitText)] : GameAssets.largeDigitsAlt[row][Integer
                    .parseInt(GameState.digitText)]);
            x += 40;
        }
        return x;
    }
}
