// Stand-ins for emoji2's EmojiProcessor callback and TypefaceEmojiRasterizer (internals): the glyph's flags.
package app.emoji

class EmojiGlyph {
    var flags = 0
}

interface EmojiCallback {
    fun handleEmoji(source: CharSequence, start: Int, end: Int, dest: EmojiGlyph): Boolean
}
