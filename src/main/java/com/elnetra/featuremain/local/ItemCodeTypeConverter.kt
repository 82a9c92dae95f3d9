package com.elnetra.featuremain.local

/**
 * Room type converter class named by ItemCodeLocalDatabase. Every column of item_codes is a plain
 * text or number (the item itself is stored as its encoded text), so no conversion is declared.
 */
class ItemCodeTypeConverter
