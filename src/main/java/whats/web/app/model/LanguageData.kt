/*
 * Holds a language's display name, code and flag as mutable strings.
 */
package whats.web.app.model

data class LanguageData(var name:String, var langCode:String, var flag:String) {
}
