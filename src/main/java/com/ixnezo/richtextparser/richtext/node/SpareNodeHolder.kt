/*
 * Declares an empty class that has no members, constructor parameters or behaviour.
 */
package com.ixnezo.richtextparser.richtext.node

class SpareNodeHolder
