/*
 * Enumerates the kinds of code offered for creation. Each entry pairs a string resource for its
 * title, a drawable for its icon and a CodeType instance for its kind. Every entry here uses the
 * same ic_generate drawable, so only the title and the CodeType tell the entries apart.
 */
package com.elnetra.featuremain.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elnetra.featuremain.R

/**
 * The QR contents a create screen makes: its title, its icon and its code kind.
 */
enum class FormatOfCode(@StringRes val title: Int, @DrawableRes val icon: Int, val codeType: CodeType) {
    /**
     * Each entry builds its own CodeType instance once, when the enum class is first loaded, and
     * every use of that entry shares that one instance.
     */
    URL(R.string.code_name_url, R.drawable.ic_generate, CodeType.URL()),
    TEXT(R.string.code_name_text, R.drawable.ic_generate, CodeType.TEXT()),
    CONTACT(R.string.code_name_contact, R.drawable.ic_generate, CodeType.CONTACT()),
    EMAIL(R.string.code_name_email, R.drawable.ic_generate, CodeType.EMAIL()),
    SMS(R.string.code_name_sms, R.drawable.ic_generate, CodeType.SMS()),
    Phone(R.string.code_name_phone, R.drawable.ic_generate, CodeType.PHONE()),
    WIFI(R.string.code_name_wifi, R.drawable.ic_generate, CodeType.WIFI()),
    EVENT(R.string.code_name_event, R.drawable.ic_generate, CodeType.EVENT()),
    Facebook(R.string.code_name_facebook, R.drawable.ic_generate, CodeType.Facebook()),
    Youtube(R.string.code_name_youtube, R.drawable.ic_generate, CodeType.Youtube()),
    Instagram(R.string.code_name_instagram, R.drawable.ic_generate, CodeType.Instagram()),
    Twitter(R.string.code_name_twitter, R.drawable.ic_generate, CodeType.Twitter()),
    Viber(R.string.code_name_viber, R.drawable.ic_generate, CodeType.Viber()),
    Whatsapp(R.string.code_name_whatsapp, R.drawable.ic_generate, CodeType.Whatsapp())
}
