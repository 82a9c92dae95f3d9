package com.elnetra.featuremain.ui

/**
 * The launcher: the main screen as BaseMainActivity builds it.
 */
class MainActivity : BaseMainActivity()
