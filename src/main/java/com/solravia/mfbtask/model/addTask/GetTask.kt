package com.solravia.mfbtask.model.addTask
