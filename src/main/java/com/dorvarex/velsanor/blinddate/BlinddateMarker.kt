package com.dorvarex.velsanor.blinddate

// 标记类
class BlinddateMarker
