package com.ixnezo.richtextparser.richtext.span

/**
 * It declares no members, so instances carry no state.
 */
class SpanHolder{


}
