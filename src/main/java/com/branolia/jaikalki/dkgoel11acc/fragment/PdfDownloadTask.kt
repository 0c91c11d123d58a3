package com.branolia.jaikalki.dkgoel11acc.fragment

import android.app.ProgressDialog
import com.branolia.jaikalki.dkgoel11acc.database.AppExecutors
import com.branolia.jaikalki.dkgoel11acc.widget.FileDownloader
import java.io.File

/**
 * Builds the local PDF file name from the non-empty name parts, downloads into that file
 * and hands the result to the main-thread executor.
 */
class PdfDownloadTask(val owner: Any, val url: String, val progressDialog: ProgressDialog, val tabNumber: Int) :
    Runnable {
    override fun run() {
        when (tabNumber) {
            1 -> {
                owner as FirstTabFragment

                var fileName = ""
                // Null or empty parts are skipped, and later parts are prefixed with "_". Example:
                // "Math", "Ch1", null, "Ex2" gives "Math_Ch1_Ex2". An empty first part gives
                // "_Ch1_Ex2".
                if (owner.mainCategory != null && !owner.mainCategory.isEmpty()) {
                    fileName += "${owner.mainCategory}"
                }
                if (owner.tabModel.firstTabName != null && !owner.tabModel.firstTabName.isEmpty()) {
                    fileName += "_${owner.tabModel.firstTabName}"
                }

                if (owner.title != null && !owner.title.isEmpty()) {
                    fileName += "_${owner.title}"
                }
                if (owner.subCategory != null && !owner.subCategory.isEmpty()) {
                    fileName += "_${owner.subCategory}"
                }

                // Same parts give the same path, so a repeated download targets the same file.
                val localFile = File("${owner.requireActivity().filesDir}${File.separator}$fileName.pdf")
                val downloaded = FileDownloader.downloadFile(url, localFile, progressDialog)
                // The dialog, the download result and fileName go to the main-thread executor.
                // Tab 1 marks this fragment.
                AppExecutors.getInstance().mainThread.execute(ShowDownloadedPdf(owner, progressDialog, downloaded, fileName, 1))
            }
            else -> {
                owner as SecondTabFragment

                var fileName = ""
                // This tab joins only three parts: mainCat, secondTabName and title. For example,
                // "Math", "Ch1", "Ex2" gives "Math_Ch1_Ex2.pdf". There is no subCategory.
                if (owner.mainCat != null && !owner.mainCat.isEmpty()) {
                    fileName += "${owner.mainCat}"
                }
                if (owner.tab.secondTabName != null && !owner.tab.secondTabName.isEmpty()) {
                    fileName += "_${owner.tab.secondTabName}"
                }

                if (owner.title != null && !owner.title.isEmpty()) {
                    fileName += "_${owner.title}"
                }
                val localFile = File("${owner.requireActivity().filesDir}${File.separator}$fileName.pdf")
                val downloaded = FileDownloader.downloadFile(url, localFile, progressDialog)
                // Tab 2 marks the second tab for the main-thread step.
                AppExecutors.getInstance().mainThread.execute(ShowDownloadedPdf(owner, progressDialog, downloaded, fileName, 2))
            }
        }
    }
}
