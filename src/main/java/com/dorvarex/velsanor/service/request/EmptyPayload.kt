/*
 * Declares an empty class with no fields, methods or constructor arguments.
 */
package com.dorvarex.velsanor.service.request

class EmptyPayload
