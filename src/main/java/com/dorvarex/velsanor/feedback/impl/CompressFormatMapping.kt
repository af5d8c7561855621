package com.dorvarex.velsanor.feedback.impl
