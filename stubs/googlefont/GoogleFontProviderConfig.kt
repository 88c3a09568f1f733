// Stand-in for the Google Fonts provider settings (ui-text-google-fonts is not served here); the argument is the certificates resource.
package googlefont

class GoogleFontProviderConfig(val certificates: Int)
