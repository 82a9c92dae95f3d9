package com.elnetra.base.ui

import androidx.appcompat.app.AppCompatActivity

/** The base module's activity base class (receiver of enableFullscreen). */
abstract class BaseCommonActivity : AppCompatActivity()
