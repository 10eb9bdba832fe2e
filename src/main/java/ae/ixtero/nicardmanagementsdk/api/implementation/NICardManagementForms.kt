package ae.ixtero.nicardmanagementsdk.api.implementation
