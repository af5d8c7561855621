package com.quabetra.config

import java.io.File

/**
 * 资源路径配置
 * ⚠️ 修改这里的路径为你的实际 res 目录路径
 */

/**
 * res 目录路径（绝对路径或相对路径）
 * 例如: File("src/main/res") 表示相对于项目根目录的路径
 */
private var resDir: File = File("lib/src/main/res")
