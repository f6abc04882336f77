package app.form

/**
 * Powiązane parametry.
 */
data class RelatedParameters(
    /**
     * ID parametru, który warunkuje dane pary przypisania.
     * Warunek to ID parametru, dla którego jednowybór został obsłużony.
     */
    val masterParameterId: String,

    /**
     * ID opcji, na którą klik w parametrze warunkuje przypisanie listy parametrów.
     */
    val masterParameterOptionId: String,

    /**
     * Lista parametrów, które mają zostać wyrenderowane w formularzu dodawania ogłoszenia.
     */
    val parameters: List<Parameter>
)
