/*
 * Defines the app's colour palette as top-level Compose Color constants, each written as a 32-bit
 * ARGB hex value whose top byte is alpha. The first block holds hue families; most run from Light1
 * to Light3 tints, through a base name, to Dark1 to Dark3 shades. The second block holds primary,
 * grey, success, error and warn steps, plus colours named for particular screens and cards. Many
 * constants are paired with a lowercase alias whose getter carries an explicit JVM name, and no
 * value is computed from another beyond those aliases.
 */
package com.calretix.ember.presentation.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Same ARGB value as Primary500 below; the two are separate constants, so changing one does not
 * change the other.
 */
val Coral = Color(0xFFF26654)
@get:JvmName("coral") val coral = Coral
val White = Color(0xFFFFFFFF)
@get:JvmName("white") val white = White
val Black = Color(0xFF000000)
@get:JvmName("black") val black = Black
/**
 * Gray1, Gray5, Gray9 and Gray11 have no lowercase alias; only constants followed by an alias line
 * can be reached by a lowercase JVM name.
 */
val Gray1 = Color(0xFFF1F2F2)
val Gray3 = Color(0xFFD1D3D4)
@get:JvmName("gray3") val gray3 = Gray3
val Gray5 = Color(0xFFA7A9AC)
val Gray7 = Color(0xFF808285)
@get:JvmName("gray7") val gray7 = Gray7
val Gray9 = Color(0xFF58595B)
val Gray11 = Color(0xFF414042)
val LightPurple1 = Color(0xFFEADDED)
@get:JvmName("lightPurple1") val lightPurple1 = LightPurple1
val LightPurple2 = Color(0xFFD5BCDA)
val LightPurple3 = Color(0xFFC09AC8)
val Purple = Color(0xFFAB78B5)
@get:JvmName("purple") val purple = Purple
val DarkPurple1 = Color(0xFF8F6497)
val DarkPurple2 = Color(0xFF734F7B)
val DarkPurple3 = Color(0xFF583A5E)
val LightBlue1 = Color(0xFFCAD7E8)
val LightBlue2 = Color(0xFF94AED0)
val LightBlue3 = Color(0xFF5F85B9)
val Blue = Color(0xFF295DA1)
@get:JvmName("blue") val blue = Blue
val DarkBlue1 = Color(0xFF234E89)
val DarkBlue2 = Color(0xFF183C6F)
val DarkBlue3 = Color(0xFF082955)
@get:JvmName("darkBlue3") val darkBlue3 = DarkBlue3
/**
 * The sky blue family starts at LightSkyBlue2; there is no LightSkyBlue1.
 */
val LightSkyBlue2 = Color(0xFFB4DBEE)
val LightSkyBlue3 = Color(0xFF8FCDE8)
val SkyBlue = Color(0xFF66C0E2)
val DarkSkyBlue1 = Color(0xFF56A1BE)
val DarkSkyBlue2 = Color(0xFF43829A)
val DarkSkyBlue3 = Color(0xFF2F6477)
val LightGreen1 = Color(0xFFD1E8DF)
val LightGreen2 = Color(0xFFA3D1C0)
val LightGreen3 = Color(0xFF76BAA0)
val Green = Color(0xFF48A380)
val DarkGreen1 = Color(0xFF3C8A6C)
val DarkGreen2 = Color(0xFF2B6F57)
val DarkGreen3 = Color(0xFF185541)
val LightNude1 = Color(0xFFF5EEEB)
val LightNude2 = Color(0xFFEBDDD6)
val LightNude3 = Color(0xFFE0CBC2)
val Nude = Color(0xFFD6BAAD)
val DarkNude1 = Color(0xFFB19B92)
val DarkNude2 = Color(0xFF8E7D76)
val DarkNude3 = Color(0xFF6C5F59)
val LightOrange1 = Color(0xFFFCEBD4)
val LightOrange2 = Color(0xFFF9D8A9)
val LightOrange3 = Color(0xFFF5C47E)
val Orange = Color(0xFFF2B053)
@get:JvmName("orange") val orange = Orange
val DarkOrange1 = Color(0xFFC69244)
val DarkOrange2 = Color(0xFF9E7534)
val DarkOrange3 = Color(0xFF795822)
val LightRed1 = Color(0xFFF2CBD6)
val LightRed2 = Color(0xFFE498AC)
val LightRed3 = Color(0xFFD76483)
val Red = Color(0xFFC93059)
@get:JvmName("red") val red = Red
val DarkRed1 = Color(0xFFAC264C)
val DarkRed2 = Color(0xFF8A193A)
val DarkRed3 = Color(0xFF6A0628)
val LightBrown1 = Color(0xFFEBD7D0)
val LightBrown2 = Color(0xFFD8AFA1)
val LightBrown3 = Color(0xFFC48671)
val Brown = Color(0xFFB05E42)
val DarkBrown1 = Color(0xFF924D35)
val DarkBrown2 = Color(0xFF723A25)
val DarkBrown3 = Color(0xFF532612)

/**
 * Primary, Grey and status colours in numbered steps, kept apart from the Gray hue scale above
 * even where the names look alike.
 */
val Primary700 = Color(0xFFAE2A30)
@get:JvmName("primary700") val primary700 = Primary700
/**
 * Holds 0xFFF26654, the same value as Coral.
 */
val Primary500 = Color(0xFFF26654)
@get:JvmName("primary500") val primary500 = Primary500
val Primary100 = Color(0xFFFEEBDD)
@get:JvmName("primary100") val primary100 = Primary100
val Grey100 = Color(0xFFF6F6F6)
@get:JvmName("grey100") val grey100 = Grey100
val Grey200 = Color(0xFFEEEEEE)
@get:JvmName("grey200") val grey200 = Grey200
val Grey300 = Color(0xFFCDCFCD)
@get:JvmName("grey300") val grey300 = Grey300
val Grey400 = Color(0xFF9F9F9F)
@get:JvmName("grey400") val grey400 = Grey400
/**
 * 0xFF5F5F5F is reused unchanged as FlexRankingChipBackground further down.
 */
val Grey500 = Color(0xFF5F5F5F)
@get:JvmName("grey500") val grey500 = Grey500
val Grey600 = Color(0xFF9DA09E)
@get:JvmName("grey600") val grey600 = Grey600
val Grey700 = Color(0xFF2F453F)
@get:JvmName("grey700") val grey700 = Grey700
val Grey800 = Color(0xFF1E3833)
val Grey900 = Color(0xFF122E2B)
@get:JvmName("grey900") val grey900 = Grey900
val Success100 = Color(0xFFD1FCD1) // Success/B1
val Success200 = Color(0xFF15B163) // Success/B2
@get:JvmName("success200") val success200 = Success200
val Success300 = Color(0xFF097756) // Success/B3
val Error100 = Color(0xFFFFE4D8) //Error/B1
@get:JvmName("error100") val error100 = Error100
val Error200 = Color(0xFFDB2C2C) //Error/B2
@get:JvmName("error200") val error200 = Error200
val Error300 = Color(0xFF931328) //Error/B3
@get:JvmName("error300") val error300 = Error300
val Warn100 = Color(0xFFFFF7CC) //Warn/B1
@get:JvmName("warn100") val warn100 = Warn100
/**
 * FlexRentalCardSecondary below repeats this value.
 */
val Warn200 = Color(0xFFDB9E01) //Warn/B2
@get:JvmName("warn200") val warn200 = Warn200
val Warn300 = Color(0xFF936300) //Warn/B3
@get:JvmName("warn300") val warn300 = Warn300
val PeakSeasonTitle = Color(0xFF986707)
@get:JvmName("peakSeasonTitle") val peakSeasonTitle = PeakSeasonTitle
/**
 * Alpha byte 0x52 is 82 of 255, about 32% opacity, unlike the fully opaque 0xFF colours; the
 * literal fits in an Int, so Color's Int overload takes it, while the 0xFF literals exceed Int
 * range and are Longs.
 */
val PeakSeasonEnd = Color(0x526389BB)
@get:JvmName("peakSeasonEnd") val peakSeasonEnd = PeakSeasonEnd
val PeakSeasonMiddle = Color(0x52B4DBEE)
@get:JvmName("peakSeasonMiddle") val peakSeasonMiddle = PeakSeasonMiddle
val StayInfoCardBackgroundStart = Color(0xFF7620B9)
@get:JvmName("stayInfoCardBackgroundStart") val stayInfoCardBackgroundStart = StayInfoCardBackgroundStart
val StayInfoCardBackgroundEnd = Color(0xFF055E9F)
@get:JvmName("stayInfoCardBackgroundEnd") val stayInfoCardBackgroundEnd = StayInfoCardBackgroundEnd
val StayInfoCardPurple100 = Color(0xFFD1CBFF)
@get:JvmName("stayInfoCardPurple100") val stayInfoCardPurple100 = StayInfoCardPurple100
val ContactConciergeDialogBackground = Color(0xFFE5E5E5)
@get:JvmName("contactConciergeDialogBackground") val contactConciergeDialogBackground = ContactConciergeDialogBackground
/**
 * Same value as FlexWeekMixBackground2 below.
 */
val FlexRentalCardPrimary = Color(0xFF7BBEDE)
val FlexRentalCardSecondary = Color(0xFFDB9E01)
val FlexRankingChipBackground = Color(0xFF5F5F5F)
@get:JvmName("flexRankingChipBackground") val flexRankingChipBackground = FlexRankingChipBackground
val FlexWeekMixBackground1 = Color(0xFFA47BB1)
@get:JvmName("flexWeekMixBackground1") val flexWeekMixBackground1 = FlexWeekMixBackground1
val FlexWeekMixBackground2 = Color(0xFF7BBEDE)
@get:JvmName("flexWeekMixBackground2") val flexWeekMixBackground2 = FlexWeekMixBackground2
val FlexSnakePath = Color(0xFFDC4835)
val FlexSnakeSelector = Color(0xFF720D00)
val FlexSnakeHighlight = Color(0xFFF09E00)
val RentalLightPrimary = Color(0xFF7AACE0)
@get:JvmName("rentalLightPrimary") val rentalLightPrimary = RentalLightPrimary
val RentalDarkPrimary = Color(0xFF3C62B9)
@get:JvmName("rentalDarkPrimary") val rentalDarkPrimary = RentalDarkPrimary
val HeaderGray = Color(0xFF6D6D6D)
@get:JvmName("headerGray") val headerGray = HeaderGray
/**
 * BodyText also backs the unannotated text alias below, whose getter keeps the default JVM name.
 */
val BodyText = Color(0xFF212121)
@get:JvmName("bodyText") val bodyText = BodyText

/**
 * The colour of body text, under the name the modals read it by; the same as BodyText.
 */
val text = BodyText
