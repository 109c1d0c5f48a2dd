// Stand-in for Sourcepoint's consent library (com.sourcepoint.cmplibrary), which is not served here.
package com.sourcepoint.cmplibrary.model

/** A choice made in a consent message; this stand-in shows no message, so none is made. */
class ConsentAction
