/*
 * Defines a fixed table of brands, each known by several identifier forms: an id, a legacy numeric
 * code, a resource name, an analytics id, an optional app name and a display name. The companion
 * resolves any of these forms, ignoring case, back to a constant. It also maps a legacy code to
 * its parent brand. Lookups walk values() in declaration order and take the first hit, so the
 * order of the constants decides which brand wins when identifiers repeat. Unmatched lookups end
 * in UNKNOWN or null.
 */
package com.evtetec.datg.nebula.config.model

import java.util.Arrays

/**
 * analyticsId and displayName default to id, appName defaults to null, and hasMultipleBrands
 * defaults to false. For example, DISNEY gets displayName "dch" and OSCAR gets analyticsId
 * "oscar".
 */
enum class Brand(
        val id: String,
        val legacyId: String,
        val resourceId: String,
        val analyticsId: String = id,
        val appName: String? = null,
        val displayName: String = id,
        val hasMultipleBrands: Boolean = false
) {
    /**
     * UNKNOWN is the fallback of getBrandFromString and is declared first. Input "000" therefore
     * resolves to it through the normal filter, and so does any input that would match its null
     * appName.
     */
    UNKNOWN("000", "000", "000"),
    /**
     * ABC_NEWS and OSCAR share resourceId "ABC" with this constant, so resolving "ABC" by resource
     * name returns ABC, because it comes first in declaration order.
     */
    ABC("abc", "001", "ABC", analyticsId = "abc", appName = "abcv2", hasMultipleBrands = true, displayName = "ABC"),
    FREEFORM("abcf", "002", "ABCFamily", analyticsId = "ff", appName = "ff", displayName = "Freeform"),
    ABC_NEWS("abcnews", "003", "ABC", analyticsId = "abcnews", appName = "abcnews", displayName = "ABC News"),
    /**
     * "dc", an alias handled in getBrandFromString, also resolves here, but only after no constant
     * matched it.
     */
    DISNEY("dch", "004", "Disney", analyticsId = "dis"),
    OSCAR("oscar", "005", "ABC"),
    DISNEY_JR("djr", "008", "DisneyJunior"),
    DISNEY_XD("dxd", "009", "DisneyXD"),
    DISNEY_NOW("dnow", "011", "DisneyNow", analyticsId = "dnw", appName = "dnow"),
    FX("fx", "020", "fx", displayName = "FX"),
    FXX("fxx", "021", "fxx", displayName = "FXX"),
    FXM("fxm", "022", "fxm", displayName = "FXM"),
    /**
     * An empty resourceId, as used here and in several entries below, is skipped by the isNotEmpty
     * guard in getBrandFromString, so such a brand can be found only through its other
     * identifiers.
     */
    FX_NOW("fxnow", "025", "", analyticsId = "fxn", appName = "fxnow", hasMultipleBrands = true),
    NAT_GEO("natgeo", "023", "ngc", analyticsId = "ngc", displayName = "Nat Geo"),
    NAT_GEO_WILD("natgeowild", "024", "ngw", analyticsId = "ngw", displayName = "Nat Geo WILD"),
    NAT_GEO_TV("natgeotv", "026", "", analyticsId = "ngtv", appName = "natgeotv", hasMultipleBrands = true),
    FOX_PREMIUM("foxpremium", "030", ""),
    FOX_LIFE_LATAM("foxlifelatam", "031", ""),
    FX_LATAM("fxlatam", "032", ""),
    FOX_LATAM("foxlatam", "033", ""),
    NAT_GEO_LATAM("natgeolatam", "034", ""),
    NAT_GEO_KIDS_LATAM("natgeokidslatam", "035", ""),
    NAT_GEO_WILD_LATAM("natgeowildlatam", "036", ""),
    FOX_PLAY_LATAM("foxplaylatam", "040", "", analyticsId = "foxplay", appName = "foxplaylatam", hasMultipleBrands = true),

    /**
     * The entries from here on mostly set resourceId and displayName explicitly and keep the
     * defaults for the rest, so analyticsId equals id and appName is null.
     */
    FOX_SERIES_HD("foxserieshd", "041", "FoxSeriesHD", displayName = "FOX SERIES HD"),
    FOX_MOVIES_HD("foxmovieshd", "042", "FoxMoviesHD", displayName = "FOX MOVIES HD"),
    FX_MOVIES_MEXICO_HD("fxmoviesmexicohd", "043", "FXMoviesMexicoHD", displayName = "FXMovies MEXICO HD"),
    FOX_ACTION_HD("foxactionhd", "044", "FoxActionHD", displayName = "FOX ACTION HD"),
    FOX_FAMILY_HD("foxfamilyhd", "045", "FoxFamilyHD", displayName = "FOX FAMILY HD"),
    FOX_COMEDY_HD("foxcomedyhd", "046", "FoxComedyHD", displayName = "FOX COMEDY HD"),
    CINE_CANA_MEXICO_HD("cinecanamexicohd", "047", "CinecanaMexicoHD", displayName = "CINECANAL MEXICO HD"),
    FOX_CINEMA_HD("foxcinemahd", "048", "FoxCinemaHD", displayName = "FOX CINEMA HD"),
    FOX_CLASSICS_HD("foxclassichd", "049", "FoxClassicsHD", displayName = "FOX CLASSICS HD"),

    /* Brazil */
    FOX_PREMIUM1_BRA("foxpremium1bra", "050", "FoxPremium1Bra", displayName = "Fox Premium 1 BRA"),
    FOX_PREMIUM2_BRA("foxpremium2bra", "051", "FoxPremium2Bra", displayName = "Fox Premium 2 BRA"),

    /* Argentina */
    CINE_CANA_ARGENTINA_HD("cinecanaargentinahd", "052", "CineCanaArgentinaHD", displayName = "Cinecanal Argentina HD"),
    FX_MOVIES_ARGENTINA_HD("fxmoviesargentinahd", "053", "FXMoviesArgentinaHD", displayName = "FXMovies Argentina HD"),

    /* Chile */
    CINE_CANA_CHILE_HD("cinecanachilehd", "054", "CinecanaChileHD", displayName = "Cinecanal Chile HD"),
    FX_MOVIES_CHILE_HD("fxmovieschilehd", "055", "FXMoviesChileHD", displayName = "FXMovies Chile HD"),

    CINE_CANAL_CENTRAL_HD("cinecanalcentralhd", "056", "CinecanalCentralHD", displayName = "CiINECANAL Central HD"),
    CINE_CANAL_COLOMBIA_HD("cinecanalcolombiahd", "057", "CinecanalColombiaHD", displayName = "CiINECANAL Colombia HD"),
    FX_MOVIES_CENTRAL_HD("fxmoviescentralhd", "058", "FXMoviesCentralHD", displayName = "FXMovies Central HD"),

/* Baby TV */
    BABY_TV_LATAM("babytclatam", "059", "BabyTVLATAM", displayName = "BABY TV LATAM"),
    BABY_TV_BRASIL("babytvbrasil", "060", "BabyTVBrasil", displayName = "BABY TV BRASIL"),
/* Baby TV - END */

    NAT_GEO_WILD_HD("natgeowildhd", "061", "NatGeoWildHD", displayName = "NAT GEO WILD HD"),
    FOX_LAT_HD("foxlathd", "062", "FoxLatHD", displayName = "FOX LAT HD"),
    FOX_MEXICO_HD("foxmexicohd", "063", "FoxMexicoHD", displayName = "FOX MEXICO HD"),
    FOX_GEO_MEXICO_HD("foxgeomexicohd", "064", "FoxGeoMexicoHD", displayName = "NAT GEO MEXICO HD"),

    NAT_GEO_CENTRAL_HD("natgeocentralhd", "065", "NatGeoCentralHD", displayName = "NAT GEO CENTRAL HD"),
    FX_CHILE_HD("fxchilehd", "066", "FXChileHD", displayName = "FX CHILE HD"),

    NG_KIDS_MEX_CHI("ngkidsmexchi", "067", "NGKidsMexChi", displayName = "NG KIDS MEX CHI"),

    FX_MEXICO_HD("fxmexicohd", "068", "FXMexicoHD", displayName = "FX MEXICO HD"),
    FOX_LIFE_MEXICO_HD("foxlifemexicohd", "069", "FoxLifeMexicoHD", displayName = "FOX LIFE MEXICO HD"),
    NG_KIDS_ARGCOL("ngkidsargcol", "070", "NGKidsArgCol", displayName = "NG KIDS ARG COL"),

    NAT_GEO_CHILE_HD("natgeochilehd", "071", "NatGeoChileHD", displayName = "NAT GEO CHILE HD"),
    FOX_CENTRO_AMERICA_HD("foxcentroamericahd", "072", "FoxCentroAmericaHD", displayName = "FOX CENTRO AMERICA HD"),
    FOX_SPORTS_COLOMBIA("foxsportscolombia", "073", "FoxSportsColombia", displayName = "FOX SPORTS COLOMBIA"),
    FOX_PERU_HD("foxperuhd", "074", "FoxPeruHD", displayName = "FOX PERU HD"),
    FX_COLOMBIA("fxcolombia", "075", "FXColombia", displayName = "FX COLOMBIA"),
    FOX_CHILE("foxchile", "076", "FoxChile", displayName = "FOX CHILE"),
    FOX_COLOMBIA("foxcolombia", "077", "FoxColombia", displayName = "FOX COLOMBIA"),
    FX_CENTRAL_HD("fxcentralhd", "078", "FXCentralHD", displayName = "FX CENTRAL HD"),
    FOX_LIFE_CENTRAL_HD("foxlifecentralhd", "079", "FoxLifeCentralHD", displayName = "FOX LIFE CENTRAL HD"),
    NAT_GEO_COLOMBIA_HD("natgeocolombiahd", "080", "NatGeoColombiaHD", displayName = "NAT GEO COLOMBIA HD"),
    FOX_BRASIL_HD("foxbrasilhd", "081", "FoxBrasilHD", displayName = "FOX BRASIL HD"),
    NAT_GEO_BRASIL_HD("natgeobrasilhd", "082", "NatGeoBrasilHD", displayName = "NAT GEO BRASIL HD"),
    FX_BRASIL_HD("fxbrasilhd", "083", "FXBrasilHD", displayName = "FX BRASIL HD"),
    FOX_LIFE_BRASIL_HD("foxlifebrasilhd", "084", "FoxLifeBrasilHD", displayName = "FOX LIFE BRASIL HD"),
    NG_WILD_BRA_HD("ngwildbrahd", "085", "NGWildBraHD", displayName = "NG WILD BRA HD"),
    NG_KIDS_BRASIL_HD("ngkidsbrasilhd", "086", "NGKidsBrasilHD", displayName = "NG KIDS BRASIL HD"),

    FOX_SPORTS_BRASIL1("foxsportsbrasil1", "087", "FoxSportsBrasil1", displayName = "FOX SPORTS BRASIL 1"),
    FOX_SPORTS_BRASIL2("foxsportsbrasil2", "088", "FoxSportsBrasil2", displayName = "FOX SPORTS BRASIL 2"),
    FOX_SPORTS_CHILE_PREMIUM("foxsportschilepremium", "089", "FoxSportsChilePremium", displayName = "FOX SPORTS CHILE PREMIUM"),
    FOX_SPORTS_CHILE_BASICO("foxsportschilebasico", "090", "FoxSportsChileBasico", displayName = "FOX SPORTS CHILE BASICO"),
    FOX_SPORTS_PREMIUM("foxsportspremium", "091", "FoxSportsPremium", displayName = "FOX SPORTS PREMIUM"),
    FOX_ARGENTIA_HD("foxargentiahs", "092", "FoxArgentiaHD", displayName = "FOX ARGENTINA HD"),
    NAT_GEO_ARGENTINA_HD("natgeoargentinahd", "093", "NatGeoArgentinaHD", displayName = "NAT GEO ARGENTINA HD"),
    FX_ARGENTINA_HD("fxargentinahs", "094", "FXArgentinaHD", displayName = "FX ARGENTINA HD"),
    FOX_LIFEARGENTINA_HD("foxlifeargentinahd", "095", "FoxLifeArgentinaHD", displayName = "FOX LIFE ARGENTINA HD"),
    FOX_SPORTS2_ARGENTINA_HD("foxsports2argentinahd", "096", "FoxSports2ArgentinaHD", displayName = "FOX SPORTS 2 ARGENTINA HD"),
    FOX_SPORTS_BLACKOUT_HD("foxsportsblackouthd", "097", "FoxSportsBlackOutHD", displayName = "FOX SPORTS BLACK OUT HD"),
    FOX_SPORTS1_SUR_HD("foxsports1surhd", "098", "FoxSports1SurHD", displayName = "FOX SPORTS 1 SUR HD"),
    FOX_SPORTS1_ARGENTINA_HD("foxsports1argentinahd", "099", "FoxSports1ArgentinaHD", displayName = "FOX SPORTS 1 ARGENTINA HD"),
    FOX_SPORTS2_MEXICO_HD("foxsports2mexicohd", "104", "FoxSports2MexicoHD", displayName = "FOX SPORTS 2 MEXICO HD"),
    FOX_SPORTS3_CONONORTE_HD("foxsports3cononortehd", "105", "FoxSports3ConoNorteHD", displayName = "FOX SPORTS 3 CONO NORTE HD"),
    FOX_SPORTS3_CONOSUR_HD("foxsports3conosurhd", "106", "FoxSports3ConoSurHD", displayName = "FOX SPORTS 3 CONO SUR HD"),
    FOX_SPORTS_VENEZUELA("foxsportsvenezuela", "109", "FoxSportsVenezuela", displayName = "FOX SPORTS VENEZUELA"),
    FOX_SPORTS2_SUR_HD("foxsports2surhd", "110", "FoxSports2SurHD", displayName = "FOX SPORTS 2 SUR HD"),
    FOX_SPORTS_CONONORTE_HD("foxsportscononortehd", "111", "FoxSportsConoNorteHD", displayName = "FOX SPORTS CONO NORTE HD"),
    FOX_SPORTS2_CONONORTE_HD("foxsports2cononortehd", "112", "FoxSports2ConoNorteHD", displayName = "FOX SPORTS 2 CONO NORTE HD"),
    FOX_SPORTS_MEXICO_HD("foxsportsmexicohd", "113", "FoxSportsMexicoHD", displayName = "FOX SPORTS MEXICO HD"),

    /* Brazil - SD Brands */
    FOX_BRASIL_SD("foxbrasilsd", "114", "FoxBrasilSD", displayName = "FOX BRASIL SD"),
    FOX_SPORTS_BRASIL1_SD("foxsportsbrasil1sd", "115", "FoxSportsBrasil1SD", displayName = "FOX SPORTS BRASIL 1 SD"),
    FOX_SPORTS2_BRASIL_SD("foxsports2brasilsd", "116", "FoxSports2BrasilSD", displayName = "FOX SPORTS 2 BRASIL SD"),
    BABY_TV_BRASIL_SD("babytvbrasilsd", "117", "BabyTVBrasilSD", displayName = "BABY TV BRASIL SD"),
    NAT_GEO_BRASIL_SD("natgeobrasilsd", "118", "NatGeoBrasilSD", displayName = "NAT GEO BRASIL SD"),
    NAT_GEO_WILD_BRASIL_SD("natgeowildbrasilsd", "119", "NatGeoWildBrasilSD", displayName = "NAT GEO WILD BRASIL SD"),
    FX_BRASIL_SD("fxbrasilsd", "120", "FXBrasilSD", displayName = "FX BRASIL SD"),
    FOX_LIFE_BRASIL_SD("foxlifebrasilsd", "121", "FoxLifeBrasilSD", displayName = "FOX LIFE BRASIL SD"),
    /* Brazil - SD Brands - END*/

    /* Station Brands*/
    OTV_KABC("kabc", "201", "", analyticsId = "abcotv", appName = "abcotvkabc", displayName = "KABC"),
    OTV_KFSN("kfsn", "202", "", analyticsId = "abcotv", appName = "abcotvkfsn", displayName = "KFSN"),
    OTV_KGO("kgo", "203", "", analyticsId = "abcotv", appName = "abcotvkgo", displayName = "KGO"),
    OTV_KTRK("ktrk", "204", "", analyticsId = "abcotv", appName = "abcotvktrk", displayName = "KTRK"),
    OTV_WABC("wabc", "205", "", analyticsId = "abcotv", appName = "abcotvwabc", displayName = "WABC"),
    OTV_WLS("wls", "206", "", analyticsId = "abcotv", appName = "abcotvwls", displayName = "WLS"),
    OTV_WPVI("wpvi", "207", "", analyticsId = "abcotv", appName = "abcotvwpvi", displayName = "WPVI"),
    OTV_WTVD("wtvd", "208", "", analyticsId = "abcotv", appName = "abcotvwtvd", displayName = "WTVD"),
    /*  Station Brands - END*/

    ESPN("espn", "209", "espn", analyticsId = "espn"),
    HULU("hulu", "210", "hulu", analyticsId = "hulu"),
    DISNEY_PLUS("disneyplus", "211", "disneyplus", analyticsId = "disneyplus"),
    /**
     * FAST has legacy code "200" but is declared after "211". Lookups compare exact values, so its
     * position changes nothing unless an identifier collides with an earlier constant.
     */
    FAST("fast", "200", "fast", displayName = "FAST");

    /**
     * hasMultipleBrands is left out of this text, and appName and displayName are printed without
     * quotes, so a missing appName shows as null. Code needing the constant's name must use name,
     * because toString no longer returns it.
     */
    override fun toString(): String {
        return "Brand(id='$id', legacyId='$legacyId', resourceId='$resourceId', analyticsId='$analyticsId', appName=$appName, displayName=$displayName)"
    }

    companion object {
        /**
         * Return the Brand given the identifier string
         *
         * @param brand id of the Brand
         * @return the Brand that matches the string or Unknown if there's no match
         */
        @Suppress("unused")
        @JvmStatic
        fun getBrandFromString(brand: String?): Brand {
            // A null argument stays null here. The later comparison with b.appName?.toLowerCase()
            // is then null == null, which is true for UNKNOWN, so getBrandFromString(null) returns
            // UNKNOWN.
            val brandStr = brand?.toLowerCase()

            // Each constant is tested against id, legacyId, resourceId, analyticsId, appName and
            // displayName, all lowercased. findFirst keeps the earliest constant in declaration
            // order. For example, "001" returns ABC by legacy code, "Freeform" returns FREEFORM by
            // displayName and "ff" returns FREEFORM by analyticsId.
            return Arrays.stream(values())
                    .filter { b ->
                        brandStr == b.id.toLowerCase() ||
                                brandStr == b.legacyId.toLowerCase() ||
                                (b.resourceId.isNotEmpty() && brandStr == b.resourceId.toLowerCase()) ||
                                brandStr == b.analyticsId.toLowerCase() ||
                                brandStr == b.appName?.toLowerCase() ||
                                brandStr == b.displayName.toLowerCase()
                    }
                    .findFirst()
                    .orElseGet {
                        // The aliases are consulted only when no constant matched, so "DC"
                        // lowercases to "dc" and yields DISNEY, while any other miss yields
                        // UNKNOWN rather than null.
                        when (brandStr) {
                            "dc" -> Brand.DISNEY
                            "osc" -> Brand.OSCAR
                            else -> Brand.UNKNOWN
                        }
                    }
        }

        /**
         * Get the parent brand for the given legacy brand id.
         * Brands with multiple branded apps map to their parent brand;
         * any other id maps to the brand with that legacy id, or null.
         */
        @JvmStatic
        fun getParentBrand(legacyId: String?) =
                when (legacyId) {
                    // Unlike getBrandFromString, this comparison is exact and case-sensitive, and
                    // it accepts only legacy codes. "003" maps to ABC, while "abcnews" falls to
                    // the else branch and finds nothing.
                    Brand.ABC_NEWS.legacyId -> ABC
                    // The three FX channel codes "020", "021" and "022" all map to FX_NOW.
                    // FX_NOW's own code "025" reaches the else branch and returns FX_NOW itself.
                    Brand.FX.legacyId, Brand.FXX.legacyId, Brand.FXM.legacyId -> FX_NOW
                    // "023" and "024" map to NAT_GEO_TV. Other Nat Geo variants, such as the LATAM
                    // or HD ones, are not listed here and resolve to themselves.
                    Brand.NAT_GEO.legacyId, Brand.NAT_GEO_WILD.legacyId -> NAT_GEO_TV
                    else -> values().firstOrNull {
                        // Each legacy code in the table appears only once, so this returns either
                        // the single brand with that code or null. A null or unknown argument
                        // yields null, never UNKNOWN.
                        it.legacyId == legacyId
                    }
                }

    }
}
