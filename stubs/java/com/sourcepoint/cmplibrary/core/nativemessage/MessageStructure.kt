// Stand-in for Sourcepoint's consent library (com.sourcepoint.cmplibrary), which is not served here.
package com.sourcepoint.cmplibrary.core.nativemessage

/** The content of a message that the app draws itself; this stand-in sends none. */
class MessageStructure
