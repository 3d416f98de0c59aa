/*
 * Implements FileDecrypter by handing both files to FileCipher.decryptFile, including its null
 * return on I/O failure.
 */
package app.books.util

import app.download.FileDecrypter
import java.io.File

/**
 * 实现的文件解密器
 */
class FileDecryptor : FileDecrypter {
    override fun decrypt(sourceFile: File, decryptFile: File): File? {
        return FileCipher.decryptFile(sourceFile, decryptFile)
    }
}
