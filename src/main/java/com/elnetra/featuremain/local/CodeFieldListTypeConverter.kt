package com.elnetra.featuremain.local

/**
 * Room type converter class named by ItemCodeLocalDatabase. No column of item_codes holds a list,
 * so no conversion is declared.
 */
class CodeFieldListTypeConverter
