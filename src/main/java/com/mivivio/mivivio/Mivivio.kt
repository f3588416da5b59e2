package com.mivivio.mivivio

import android.app.Application
import com.mivivio.utils.ResMgr

/**
 * The application: hands ResMgr its context and holds the app's repositories.
 */
class Mivivio : Application() {
    override fun onCreate() {
        super.onCreate()
        // ResMgr gets its context first, so every later lookup by name can work.
        ResMgr.init(this)
        repoContainer = RepoContainer(this)
    }

    companion object {
        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        private lateinit var repoContainer: RepoContainer

        @JvmStatic
        fun getRepoContainer(): RepoContainer = repoContainer
    }
}
